package unnamed

import android.content.Context
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import live.fourthepeople.podcasts.data.local.EpisodeDao

/** Downloads new episodes of the podcasts with auto-download on into the app's files, and keeps them for the retention setting. */
class AutoDownloadRepository(private val context: Context, private val episodeDao: EpisodeDao, private val settings: SettingsStore) {
    /** Newest first, at most the max-downloads setting; one that finish would delete at once is left alone and takes no slot. */
    suspend fun pendingGuids(): List<String> {
        val value = settings.data.first()
        return episodeDao.pendingDownloads(value.maxDownloads, cutoff(value.retentionDays)).map { it.guid }
    }

    suspend fun download(guid: String) {
        val episode = episodeDao.get(guid) ?: return
        // A guid can hold any character, so the file is named by a hash of it.
        val file = File(File(context.filesDir, "episodes"), UUID.nameUUIDFromBytes(guid.toByteArray()).toString())
        withContext(Dispatchers.IO.context) {
            file.parentFile!!.mkdirs()
            val part = File(file.path + ".part")
            val connection = (URL(episode.audioUrl).openConnection() as HttpURLConnection).apply {
                connectTimeout = 15_000
                readTimeout = 30_000
            }
            try {
                val code = connection.responseCode
                if (code !in 200..299) throw IOException("HTTP $code for ${episode.audioUrl}")
                connection.inputStream.use { input -> part.outputStream().use { input.copyTo(it) } }
            } finally {
                connection.disconnect()
            }
            // The file gets its name only when whole, so a broken download never looks done.
            if (!part.renameTo(file)) throw IOException("Could not keep $file")
        }
        episodeDao.setDownload(guid, "DOWNLOADED", file.path, file.length())
    }

    /** Downloads older than the retention setting are deleted and marked not downloaded. */
    suspend fun finish() {
        val cutoff = cutoff(settings.data.first().retentionDays)
        for (episode in episodeDao.downloadedBefore(cutoff)) {
            episode.localPath?.let { File(it).delete() }
            episodeDao.setDownload(episode.guid, "NONE", null, 0L)
        }
    }

    // 0 days keeps every download: no time is before the cutoff.
    private fun cutoff(days: Int) = if (days == 0) Long.MIN_VALUE else System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
}
