/*
 * Connects to PlaybackService through a session player controller and publishes the player UI
 * state as a mutable cell with a read-only view. connect is a suspending state machine: it builds
 * the controller, waits for its future, registers a listener and starts a collector job. If the
 * controller has no current item, it loads the last episode into the UI state, and it then
 * refreshes the notification. playOrLoad, togglePlayback and refreshNotification do nothing until
 * connect has stored the controller. All launched work runs in one scope built from a supervisor
 * job and the main dispatcher's immediate variant.
 */
package unnamed

import android.content.ComponentName
import android.content.Context
import android.os.Bundle
import android.os.Handler
import java.util.concurrent.ExecutionException
import live.fourthepeople.podcasts.playback.PlaybackService

class PlaybackController(@JvmField val context: Context, @JvmField val repository: EpisodeRepository, @JvmField val settings: SettingsStore) {
    /**
     * Stays null until connect finishes; the playback methods return early while it is null.
     */
    @JvmField var mediaController: SessionPlayerController? = null
    /**
     * The state collector launched by connect; any earlier collector is cancelled before a new one
     * replaces it.
     */
    @JvmField var mediaJob: LaunchedJob? = null
    /**
     * Cancelled by release.
     */
    @JvmField var progressJob: LaunchedJob? = null
    @JvmField val scope: ControllerScope
    @JvmField val uiState: MutableStateCell
    @JvmField val state: ReadOnlyStateCell

    /**
     * If the controller already holds this episode's id, it only resumes playback. Otherwise a
     * StartPlaybackBlock is launched with the two tags.
     */
    fun playOrLoad(episode: Episode, firstTag: String?, secondTag: String?) {
        val controller = mediaController ?: return
        if (Equality.same(controller.getCurrentMediaItem()?.mediaId, episode.id)) {
            controller.play()
        } else {
            Builders.launch(scope, null, null, StartPlaybackBlock(this, controller, episode, firstTag, secondTag, null, 4.toByte()), 3)
        }
    }
    init {
        // The supervisor job and the immediate main dispatcher are combined into the scope's
        // context.
        val supervisor = Jobs.supervisor()
        scope = Scopes.create(ThrowHelper.combine(supervisor, MainDispatchers.main.immediate))
        // Initial state has no episode, both flags false, zero position and duration, and 1.0f in
        // the sixth field.
        uiState = StateCells.create(PlayerUiState(null, false, false, 0L, 0L, 1.0f, null, false))
        state = FlowOps.readOnly(uiState)
    }
    companion object {
        @JvmStatic
        fun refreshNotification(playback: PlaybackController) { val controller = playback.mediaController ?: return; Builders.launch(playback.scope, null, null, NotificationRefreshBlock(controller, null, playback, null, 20.toByte()), 3) }
    }
    /**
     * Cancels the progress job and writes a reset copy of the UI state. The media controller and
     * mediaJob are left as they are.
     */
    fun release() {
        progressJob?.cancel(null)
        uiState.updateState(null, PlayerUiState.copyWith(uiState.getValue() as PlayerUiState, null, false, false, 0L, 0L, 0f, null, false, 63))
    }
    /**
     * Suspends on the repository's last-episode load; label 1 is the re-entry once that load
     * completes.
     */
    fun loadCurrentEpisode(continuation: ContinuationFrame): Any? {
        // Reuse the frame when it is being resumed, otherwise start a new one.
        val frame: LoadEpisodeFrame = if (continuation is LoadEpisodeFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            LoadEpisodeFrame(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        if (label != 0) {
            if (label != 1) {
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            frame.label = 1
            result = repository.loadLastEpisode(frame)
            val suspended = SuspendMarker.COROUTINE_SUSPENDED
            if (result === suspended) {
                return suspended
            }
        }
        // Reached either directly or on resume; in both cases result holds the loaded episode or
        // null.
        val episode = result as Episode?
        val unit = UnitValue.INSTANCE
        // With no saved episode, the UI state is left unchanged.
        if (episode == null) {
            return unit
        }
        val cell = uiState
        // Writes the episode into the state together with its saved position and duration.
        cell.updateState(null, PlayerUiState.copyWith(cell.getValue() as PlayerUiState, episode, false, false, episode.positionMs, episode.durationMs, 0f, null, false, 224))
        return unit
    }
    /**
     * If the controller has nothing loaded but the state holds an episode, playback starts through
     * playOrLoad, and this path skips the notification refresh. Otherwise play and pause toggle
     * and the notification is refreshed.
     */
    fun togglePlayback() { val controller = mediaController ?: return; val episode = (state.source.getValue() as PlayerUiState).episode; if (controller.getCurrentMediaItem() == null && episode != null) { playOrLoad(episode, null, null); return }; if (controller.isPlaying()) controller.pause() else controller.play(); refreshNotification(this) }

    /**
     * Labels: 0 is a fresh call, 1 resumes with the connected controller, and 2 resumes after
     * loadCurrentEpisode, then refreshes the notification and finishes.
     */
    fun connect(continuation: ContinuationFrame): Any? {
        // Reuse the frame when it is being resumed, otherwise start a new one.
        val frame: ConnectFrame = if (continuation is ConnectFrame && (continuation.label and Int.MIN_VALUE) != 0) {
            continuation.label = continuation.label - Int.MIN_VALUE
            continuation
        } else {
            ConnectFrame(this, continuation)
        }
        var result = frame.result
        val label = frame.label
        val unit = UnitValue.INSTANCE
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        if (label != 0) {
            if (label != 1) {
                if (label == 2) {
                    ResultChecks.throwOnFailure(result)
                    refreshNotification(this)
                    return unit
                }
                StateErrors.raise("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            ResultChecks.throwOnFailure(result)
        } else {
            ResultChecks.throwOnFailure(result)
            // Already connected, so a second controller is not built.
            if (mediaController != null) return unit
            val appContext = context
            // The session token points at PlaybackService inside this app's context.
            val token = SessionTokenRef(appContext, ComponentName(appContext, PlaybackService::class.java))
            val bundle = Bundle.EMPTY
            val callback = ControllerCallback(21.toByte())
            val looper = AndroidUtil.currentOrMainLooper()
            val pending = SettableResult(looper)
            // A bitmap loader is built only when the token refers to a legacy session; otherwise
            // null is passed.
            val bitmapLoader = if (token.impl.isLegacySession()) { val decoder = BitmapDecoder(appContext); val cached = CachedBitmapLoader(decoder); BitmapLoaderAdapter(cached, 3.toByte()) } else null
            val created = SessionPlayerController(appContext, token, bundle, callback, looper, pending, bitmapLoader)
            val handler = Handler(looper)
            val connectTask = ConnectRunnable(pending, created, 0.toByte())
            // The connect task goes through a handler on the chosen looper; the helper's name says
            // it may run directly instead.
            AndroidUtil.postOrRun(handler, connectTask)
            frame.label = 1
            // A future that is already complete is read at once, and an ExecutionException is
            // unwrapped so its cause is thrown instead.
            result = if (pending.isDone()) {
                try {
                    FutureResults.getDone(pending)
                } catch (e: ExecutionException) {
                    val cause = e.cause
                    throw cause!!
                }
            } else {
                // Suspend until the controller future completes.
                val waiter = CancellableWaiter(1, CoroutineSupport.intercepted(frame))
                waiter.initCancellability()
                // The listener resumes the waiter when the future completes. Cancelling the waiter
                // cancels the future through the handler registered next.
                pending.addListener(FutureResumer(pending, waiter, 8.toByte()), SameThreadExecutor.INSTANCE)
                waiter.invokeOnCancellation(FutureCanceller(pending, 4.toByte()))
                waiter.getResult()
            }
            if (result === suspended) {
                return suspended
            }
        }
        val controller = result as SessionPlayerController
        // The listener is attached before the controller is published, and the old collector is
        // cancelled before the new one starts.
        controller.addListener(ControllerListener(this))
        mediaController = controller
        mediaJob?.cancel(null); mediaJob = Builders.launch(scope, null, null, PlayerStateCollector(this, null, 2.toByte()), 3)
        // The last episode is loaded only when the controller has no current media item.
        if (controller.getCurrentMediaItem() == null) {
            frame.label = 2
            if (loadCurrentEpisode(frame) === suspended) {
                return suspended
            }
        }
        refreshNotification(this)
        return unit
    }
}
