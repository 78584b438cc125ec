package unnamed

import android.net.Uri
import java.io.File

/** What the service's player is given: the settings it plays with, and the media item and speed of an episode. */
class PlayerFactory(@JvmField val settings: SettingsStore, private val episodes: EpisodeRepository) {
    suspend fun speedOf(episode: Episode): Float = episodes.speedOf(episode.feedUrl, settings)

    // A downloaded file that is still there plays instead of the stream.
    fun mediaItemOf(episode: Episode): MediaItem {
        val file = episode.localPath?.let(::File)?.takeIf { it.isFile }
        return MediaItem(episode.id, file?.let { Uri.fromFile(it).toString() } ?: episode.audioUrl, episode.durationMs)
    }
}
