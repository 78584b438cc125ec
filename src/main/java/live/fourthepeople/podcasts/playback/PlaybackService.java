/*
 * Runs podcast audio as a media session service. On creation it gets its injected dependencies,
 * builds an ExoPlayer, starts coroutines on its own scope, attaches a state listener and assembles
 * a session whose bitmap loader is wrapped in several layers depending on the Android version.
 * Controllers are handed that session. On destroy the player job is cancelled, the current
 * position is saved, and the player and session are released, in that order, before the scope is
 * cancelled. When the task is removed, the service stops itself unless something is queued and set
 * to play.
 */
package live.fourthepeople.podcasts.playback;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Display;
import android.view.WindowManager;

import androidx.media3.exoplayer.ExoPlayer;

import java.util.concurrent.atomic.AtomicReference;

import live.fourthepeople.podcasts.PodcastsApplication;

import unnamed.AudioAttributes;
import unnamed.BitmapLoader;
import unnamed.BitmapLoaderWrapper;
import unnamed.Builders;
import unnamed.ButtonList;
import unnamed.Checks;
import unnamed.ControllerInfo;
import unnamed.CoroutineJob;
import unnamed.CoroutineScope;
import unnamed.CoroutineScopes;
import unnamed.DecodingBitmapLoader;
import unnamed.Dispatchers;
import unnamed.EpisodeQueueRepository;
import unnamed.ImmutableIntList;
import unnamed.IoDispatcher;
import unnamed.Job;
import unnamed.Jobs;
import unnamed.MainDispatchers;
import unnamed.MediaItem;
import unnamed.MediaSessionService;
import unnamed.PlaybackCoroutine;
import unnamed.PlaybackServiceCompanion;
import unnamed.PlaybackSessionCallback;
import unnamed.PlayerFactory;
import unnamed.PlayerJobCoroutine;
import unnamed.PlayerStateListener;
import unnamed.RootJob;
import unnamed.SavePositionCoroutine;
import unnamed.Scopes;
import unnamed.Session;
import unnamed.SessionBuilder;
import unnamed.SessionCallback;
import unnamed.SessionDefaults;
import unnamed.SessionPlayer;
import unnamed.SizedBitmapLoader;
import unnamed.ThrowHelper;

public final class PlaybackService extends MediaSessionService {
    public static final PlaybackServiceCompanion Companion = new PlaybackServiceCompanion();
    /**
     * Shared by every coroutine this service launches; onDestroy cancels it, which ends anything
     * still running.
     */
    public final CoroutineScope scope;
    public EpisodeQueueRepository notificationProvider;
    public Session mediaSession;
    public CoroutineJob playerJob;
    public PlayerFactory playerFactory;

    public PlaybackService() {
        RootJob helperJob = Jobs.supervisor();
        IoDispatcher ioDispatcher = Dispatchers.IO;
        // Combines the job from Jobs.supervisor with MainDispatchers.main.immediate.
        this.scope = Scopes.create(ThrowHelper.combine(helperJob, MainDispatchers.main.immediate));
    }

    @Override
    public Session onGetSession(ControllerInfo controllerInfo) {
        // Null before onCreate has built the session and after onDestroy has cleared it.
        return this.mediaSession;
    }

    /**
     * Saves only when there is a current item with a non-null mediaId and a position above 0, so a
     * position of 0 is never stored. The save runs asynchronously on the service scope, so callers
     * must invoke this before that scope is cancelled.
     */
    public final void savePlaybackPosition(SessionPlayer player) {
        MediaItem currentMediaItem = player.getCurrentMediaItem();
        if (currentMediaItem != null) {
            String mediaId = currentMediaItem.mediaId;
            if (mediaId != null) {
                long currentPosition = player.getCurrentPosition();
                if (currentPosition > 0) {
                    Builders.launch(this.scope, null, null, new SavePositionCoroutine(this, mediaId, currentPosition, null), 3);
                }
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ((PodcastsApplication) getApplication()).injector.inject(this);
        ExoPlayer exoPlayer = new ExoPlayer.Builder(this)
                .setAudioAttributes(new AudioAttributes(1, 0, 1, 1, 0, false, true), true)
                .setHandleAudioBecomingNoisy(true)
                .setSeekForwardIncrementMs(30000L)
                .setSeekBackIncrementMs(10000L)
                .build();
        // Started before the listener and session exist.
        Builders.launch(this.scope, null, null, new PlaybackCoroutine(this, exoPlayer, null, (byte) 0), 3);
        exoPlayer.addListener(new PlayerStateListener(this, exoPlayer));
        SessionBuilder sessionBuilder = new SessionBuilder(this, exoPlayer);
        sessionBuilder.callback = new PlaybackSessionCallback();
        // Guards against building the same builder twice; the flag is set immediately after the
        // check.
        Checks.checkState(!sessionBuilder.built);
        sessionBuilder.built = true;
        Object lock = Session.LOCK;
        // Below API 27, the size is raised to at least 320 dp in pixels (unit 1 is dip). Example:
        // at density 3.0, 320 dp gives 960 px, so a smaller default becomes 960.
        int bitmapSize = ((Number) SessionDefaults.MAX_BITMAP_SIZE.get()).intValue();
        Context context = sessionBuilder.context;
        if (Build.VERSION.SDK_INT < 27)
            bitmapSize = Math.max(bitmapSize, (int) TypedValue.applyDimension(1, 320.0f, context.getResources().getDisplayMetrics()));
        BitmapLoader bitmapLoader = sessionBuilder.bitmapLoader;
        if (bitmapLoader == null) {
            SizedBitmapLoader baseLoader = new SizedBitmapLoader(context);
            // Twice the size minus one; with bitmapSize 960 the base loader allows 1919.
            baseLoader.maxSize = (bitmapSize * 2) - 1;
            bitmapLoader = new DecodingBitmapLoader(baseLoader);
            sessionBuilder.bitmapLoader = bitmapLoader;
        }
        // Every API level gets this size-bound wrapper around either the builder's own loader or
        // the decoding loader made above.
        BitmapLoader wrappedLoader = new SizedBitmapLoader(bitmapLoader, bitmapSize, (byte) 9);
        sessionBuilder.bitmapLoader = wrappedLoader;
        // This extra wrapper is added only on API 29.
        if (Build.VERSION.SDK_INT == 29) {
            // Size limits derived from the display are computed once and cached
            AtomicReference atomicReference = SessionBuilder.bitmapSizeCache;
            ImmutableIntList immutableIntList = (ImmutableIntList) atomicReference.get();
            if (immutableIntList == null) {
                Display defaultDisplay = context.getSystemService(WindowManager.class).getDefaultDisplay();
                Point size = new Point();
                defaultDisplay.getSize(size);
                Point realSize = new Point();
                defaultDisplay.getRealSize(realSize);
                // Estimates the screen with its inset moved to the other axis. Example: size
                // 1080x2200 and real size 1080x2340 give insets of 0 and 140, so the adjusted size
                // is 2340x940.
                Point adjustedSize = new Point((realSize.y - (realSize.x - size.x)), (realSize.x - (realSize.y - size.y)));
                // Each limit is the larger side divided by 6; the example gives max(180, 366) =
                // 366 and max(390, 156) = 390.
                ImmutableIntList computed = new ImmutableIntList(new int[]{Math.max(size.x / 6, size.y / 6), Math.max(adjustedSize.x / 6, adjustedSize.y / 6)}, 2);
                // The cache is static, so later service instances reuse it; a concurrent first
                // call may compute it too, but from the same display.
                atomicReference.set(computed);
                immutableIntList = computed;
            }
            wrappedLoader = new BitmapLoaderWrapper(wrappedLoader, immutableIntList, (byte) 26);
            sessionBuilder.bitmapLoader = wrappedLoader;
        }
        // Outermost wrapper, applied on every API level.
        sessionBuilder.bitmapLoader = new BitmapLoaderWrapper(wrappedLoader, (byte) 3);
        SessionCallback callback = sessionBuilder.callback;
        Bundle tokenExtras = sessionBuilder.tokenExtras;
        BitmapLoader finalLoader = sessionBuilder.bitmapLoader;
        ExoPlayer sessionPlayer = sessionBuilder.player;
        ButtonList customLayout = sessionBuilder.customLayout;
        ButtonList mediaButtonPreferences = sessionBuilder.mediaButtonPreferences;
        ButtonList commandButtons = sessionBuilder.commandButtons;
        Bundle sessionExtras = sessionBuilder.sessionExtras;
        // The builder fields are read only after all loader wrapping, so the session gets the
        // final loader.
        this.mediaSession = new Session(context, sessionPlayer, customLayout, mediaButtonPreferences, commandButtons, callback, sessionExtras, tokenExtras, finalLoader);
        // Kept so onDestroy can cancel this coroutine.
        this.playerJob = Builders.launch(this.scope, null, null, new PlayerJobCoroutine(this, exoPlayer, null, (byte) 19), 3);
    }

    @Override
    public void onDestroy() {
        // Cancelled before the player is released.
        Job job = this.playerJob;
        if (job != null) {
            job.cancel(null);
        }
        Session session = this.mediaSession;
        if (session != null) {
            SessionPlayer player = session.getPlayer();
            // The position must be read before release; the save is launched while the scope is
            // still alive.
            savePlaybackPosition(player);
            player.release();
            try {
                // Removal from the shared session map happens under Session.LOCK; any exception
                // here or in release is swallowed so the rest of onDestroy still runs.
                synchronized (Session.LOCK) {
                    Session.SESSIONS.remove(session.impl.id);
                }
                session.impl.release();
            } catch (Exception e) {
            }
        }
        this.mediaSession = null;
        // Ends every coroutine still running on the scope, the position save launched above
        // included.
        CoroutineScopes.cancel(this.scope, null);
        super.onDestroy();
    }

    @Override
    public void onTaskRemoved(Intent intent) {
        Session session = this.mediaSession;
        SessionPlayer player = session != null ? session.getPlayer() : null;
        // Keep running while something is queued and playing
        if (player != null && player.getPlayWhenReady() && player.getMediaItemCount() != 0) {
        } else {
            // Reached when there is no session, playback is not set to play, or the queue is
            // empty.
            stopSelf();
        }
    }
}
