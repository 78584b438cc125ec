/*
 * Unlike media3's ExoPlayer, which is an interface, this is a class whose prepare makes it ready
 * at once and whose position comes only from elapsed realtime and speed.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.AudioAttributes;
import unnamed.MediaItem;
import unnamed.PlayerListener;
import unnamed.SessionPlayer;

// Stand-in for the playback engine: it keeps its item, position, speed and play state, and decodes nothing.
public class ExoPlayer implements SessionPlayer {
    // The increments follow the settings (PlayerJobCoroutine).
    public long seekForwardIncrementMs;
    public long seekBackIncrementMs;
    private final CopyOnWriteArrayList<PlayerListener> listeners = new CopyOnWriteArrayList<>();
    private MediaItem item;
    // While playing, the position runs on from positionMs at playedSince (elapsed realtime) at the speed.
    private long positionMs;
    private long playedSince;
    private float speed = 1f;
    private boolean playWhenReady;
    private boolean prepared;
    private boolean ended;
    private boolean released;

    ExoPlayer(Builder builder) {
        seekForwardIncrementMs = builder.seekForwardIncrementMs;
        seekBackIncrementMs = builder.seekBackIncrementMs;
    }

    @Override
    public MediaItem getCurrentMediaItem() {
        return item;
    }

    @Override
    public long getCurrentPosition() {
        if (!isPlaying()) return positionMs;
        long position = positionMs + (long) ((SystemClock.elapsedRealtime() - playedSince) * speed);
        long duration = getDuration();
        return duration > 0 ? Math.min(position, duration) : position;
    }

    @Override
    public long getDuration() {
        return item == null ? 0 : item.durationMs;
    }

    @Override
    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    @Override
    public boolean isPlaying() {
        return playWhenReady && prepared && !ended && !released && item != null;
    }

    @Override
    public int getMediaItemCount() {
        return item == null ? 0 : 1;
    }

    @Override
    public void setMediaItem(MediaItem item, long startPositionMs) {
        change(() -> {
            this.item = item;
            positionMs = Math.max(0, startPositionMs);
            ended = false;
        });
        for (PlayerListener l : listeners) l.onMediaItemTransition(item);
    }

    @Override
    public void prepare() {
        change(() -> prepared = true);
    }

    @Override
    public void play() {
        change(() -> playWhenReady = true);
    }

    @Override
    public void pause() {
        change(() -> playWhenReady = false);
    }

    @Override
    public void setPlaybackSpeed(float speed) {
        // Any speed is taken and reported on every call, while media3's player rejects a speed of
        // zero or less and reports only a change.
        change(() -> this.speed = speed);
        for (PlayerListener l : listeners) l.onPlaybackSpeedChanged(speed);
    }

    @Override
    public float getPlaybackSpeed() {
        return speed;
    }

    @Override
    public void endCurrentItem() {
        MediaItem ending = item;
        if (ending == null) return;
        change(() -> {
            positionMs = Math.max(positionMs, ending.durationMs);
            ended = true;
        });
        for (PlayerListener l : listeners) l.onPlaybackEnded(ending);
    }

    @Override
    public void addListener(PlayerListener listener) {
        listeners.add(listener);
    }

    @Override
    public void release() {
        // Listeners hear nothing of a released player.
        listeners.clear();
        change(() -> released = true);
    }

    // Applies a change with the position held still, then tells listeners when isPlaying flipped.
    private void change(Runnable update) {
        boolean wasPlaying = isPlaying();
        positionMs = getCurrentPosition();
        update.run();
        playedSince = SystemClock.elapsedRealtime();
        boolean playing = isPlaying();
        if (playing != wasPlaying) {
            for (PlayerListener l : listeners) l.onIsPlayingChanged(playing);
        }
    }

    // Audio attributes, focus and noisy handling matter to an engine; this one sounds nothing.
    public static final class Builder {
        long seekForwardIncrementMs = 15000;
        long seekBackIncrementMs = 5000;

        public Builder(Context context) {
        }

        public Builder setAudioAttributes(AudioAttributes audioAttributes, boolean handleAudioFocus) {
            return this;
        }

        public Builder setHandleAudioBecomingNoisy(boolean handle) {
            return this;
        }

        public Builder setSeekForwardIncrementMs(long ms) {
            // There is no check that ms is positive; media3's Builder throws
            // IllegalArgumentException for zero or less.
            this.seekForwardIncrementMs = ms;
            return this;
        }

        public Builder setSeekBackIncrementMs(long ms) {
            this.seekBackIncrementMs = ms;
            return this;
        }

        public ExoPlayer build() {
            // This builds any number of times; media3's Builder throws IllegalStateException on a
            // second build.
            return new ExoPlayer(this);
        }
    }
}
