package unnamed

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import live.fourthepeople.podcasts.sync.AutoDownloadWorker

/** Where podcasts with new episodes go: a notification for those that want one, the auto-download for those that download. */
class EpisodeSink(private val context: Context) {
    fun add(podcasts: List<PodcastDomain>) {
        val titles = podcasts.filter { it.newEpisodeNotifications }.map { it.title }
        if (titles.isNotEmpty()) notify(titles)
        // Nothing else starts the auto-download. A run already waiting or running gets this one after it, so new episodes aren't missed.
        if (podcasts.any { it.autoDownload }) {
            WorkManager.getInstance(context).enqueueUniqueWork("auto_download", ExistingWorkPolicy.APPEND_OR_REPLACE, OneTimeWorkRequest.from(AutoDownloadWorker::class.java))
        }
    }

    private fun notify(titles: List<String>) {
        val manager = context.getSystemService(NotificationManager::class.java) ?: return
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel("new_episodes", "New episodes", NotificationManager.IMPORTANCE_DEFAULT))
            Notification.Builder(context, "new_episodes")
        } else {
            @Suppress("DEPRECATION") Notification.Builder(context)
        }
        // One notification, replaced by the next refresh's.
        manager.notify(1, builder.setSmallIcon(android.R.drawable.stat_notify_sync).setContentTitle("New episodes").setContentText(titles.joinToString()).build())
    }
}
