package unnamed

import kotlinx.coroutines.flow.map
import live.fourthepeople.podcasts.data.local.PodcastDao

/** What new episodes can change for the user, read from the subscriptions' own flags. */
class AppDispatchers(podcastDao: PodcastDao) {
    /** changed: some subscription notifies of or auto-downloads new episodes; with none, new episodes change nothing. */
    class Outcome(@JvmField val changed: Boolean)

    val io: DataStream<Outcome> = DataStream.of(podcastDao.observeSubscriptions().map { subscriptions ->
        Outcome(subscriptions.any { it.newEpisodeNotifications || it.autoDownload })
    })
}
