/*
 * Combines episode and queue storage so callers can look up episodes, step through the play queue,
 * and add or remove queued episodes. Completing or archiving an episode also takes it out of the
 * queue.
 */
package unnamed

import live.fourthepeople.podcasts.data.local.EpisodeDao
import live.fourthepeople.podcasts.data.local.QueueDao
import live.fourthepeople.podcasts.data.local.QueueEntity
import live.fourthepeople.podcasts.data.local.toDomain

class EpisodeQueueRepository(
    val episodeDao: EpisodeDao,
    val queueDao: QueueDao,
) {
    suspend fun getEpisode(guid: String): Episode? = episodeDao.get(guid)?.toDomain()

    // Falls back to the head of the queue when afterGuid is not queued.
    suspend fun getNextInQueue(afterGuid: String): Episode? {
        val queue = queueDao.rows()
        if (queue.isEmpty()) return null
        val idx = queue.indexOfFirst { it.guid == afterGuid }
        // With rows A, B, C: after B gives C, after C gives null, and an unqueued guid gives A.
        val nextGuid = (if (idx < 0) queue.first().guid else queue.getOrNull(idx + 1)?.guid) ?: return null
        return episodeDao.get(nextGuid)?.toDomain()
    }

    suspend fun getMostRecentlyPlayed(): Episode? = episodeDao.mostRecentlyPlayed()?.toDomain()

    suspend fun markCompleted(guid: String) {
        // Unknown guids return early, so nothing is marked or dequeued.
        val e = episodeDao.get(guid) ?: return
        episodeDao.setCompleted(guid, true, e.durationMs, System.currentTimeMillis())
        queueDao.remove(guid)
    }

    suspend fun enqueue(guid: String, toFront: Boolean) {
        // An empty queue gives position 0 for the front; if the first row sits at 5, the new row
        // gets 4.
        val pos = if (toFront) {
            (queueDao.rows().firstOrNull()?.position ?: 1) - 1
        } else {
            queueDao.nextPosition()
        }
        queueDao.insert(
            QueueEntity(
                guid = guid,
                position = pos,
                addedAt = System.currentTimeMillis(),
            ),
        )
    }

    suspend fun archiveAndRemove(episodeGuid: String) {
        episodeDao.archive(episodeGuid)
        queueDao.remove(episodeGuid)
    }
}
