package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.first
import live.fourthepeople.podcasts.data.local.PodcastDao

/** The stored episodes and podcasts as playback asks for them. */
class EpisodeRepository(private val queue: EpisodeQueueRepository, private val podcastDao: PodcastDao) {
    /** The most recently played episode, for a hand-written state machine: the value, or the suspended marker and the frame resumed later. */
    fun loadLastEpisode(continuation: ContinuationFrame): Any? =
        suspend { queue.getMostRecentlyPlayed() }.startCoroutineUninterceptedOrReturn(CoroutineSupport.asKotlin(continuation))

    suspend fun episode(guid: String): Episode? = queue.getEpisode(guid)

    /** The podcast's own speed wins; when it has none (or is not stored), the app's setting applies. */
    suspend fun speedOf(feedUrl: String, settings: SettingsStore): Float = podcastDao.get(feedUrl)?.playbackSpeedOverride ?: settings.data.first().playbackSpeed
}
