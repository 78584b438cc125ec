package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;

import java.util.concurrent.CompletableFuture;

// Stand-in for the media controller: a controller of a service's session in the same process; its commands act on the session's player.
public final class SessionPlayerController {
    public final SessionTokenRef token;
    /** Set when the connect task finds the session. */
    public volatile Session session;

    // In-process the session's player is used directly: no hints, looper or artwork loader are needed.
    public SessionPlayerController(Context context, SessionTokenRef token, Bundle connectionHints, ControllerCallback callback, Looper looper, SettableResult pending, BitmapLoader bitmapLoader) {
        this.token = token;
    }

    // Null while not connected, or once the session was released: commands are then ignored.
    private SessionPlayer player() {
        Session current = session;
        return current == null || current.impl.released ? null : current.getPlayer();
    }

    public boolean isConnected() {
        return player() != null;
    }

    public MediaItem getCurrentMediaItem() {
        SessionPlayer player = player();
        return player == null ? null : player.getCurrentMediaItem();
    }

    public boolean isPlaying() {
        SessionPlayer player = player();
        return player != null && player.isPlaying();
    }


    public long getCurrentPosition() {
        SessionPlayer player = player();
        return player == null ? 0 : player.getCurrentPosition();
    }

    public long getDuration() {
        SessionPlayer player = player();
        return player == null ? 0 : player.getDuration();
    }

    public float getPlaybackSpeed() {
        SessionPlayer player = player();
        return player == null ? 1f : player.getPlaybackSpeed();
    }

    /**
     * The session's callback resolves the requested item to a playable one, as a session does for
     * its controllers. Completes with the item that became current, or null when none could.
     */
    public CompletableFuture<MediaItem> setMediaItem(MediaItem item, long startPositionMs) {
        Session current = session;
        SessionPlayer player = player();
        if (player == null) return CompletableFuture.completedFuture(null);
        CompletableFuture<MediaItem> resolved = current.callback == null ? CompletableFuture.completedFuture(item) : current.callback.onAddMediaItem(current, item);
        return resolved.thenApply(playable -> {
            if (playable == null || player() != player) return null;
            player.setMediaItem(playable, startPositionMs);
            return playable;
        });
    }

    public void prepare() {
        SessionPlayer player = player();
        if (player != null) player.prepare();
    }

    public void play() {
        SessionPlayer player = player();
        if (player != null) player.play();
    }

    public void pause() {
        SessionPlayer player = player();
        if (player != null) player.pause();
    }

    public void setPlaybackSpeed(float speed) {
        SessionPlayer player = player();
        if (player != null) player.setPlaybackSpeed(speed);
    }

    public void addListener(PlayerListener listener) {
        SessionPlayer player = player();
        if (player != null) player.addListener(listener);
    }
}
