/*
 * Converts between the domain podcast and episode types and the Room entities. Podcasts map both
 * ways, while episodes enter storage as new rows and leave as the smaller playback Episode.
 */
package live.fourthepeople.podcasts.data.local

import unnamed.Episode
import unnamed.EpisodeDomain
import unnamed.PodcastDomain

// Categories are stored joined with U+001F, which XML (and so a feed's category) can't hold; the page link is the feed's htmlUrl.
fun PodcastDomain.toEntity(subscribedAt: Long) = PodcastEntity(
    feedUrl = feedUrl, title = title, author = author, description = description, imageUrl = imageUrl, link = htmlUrl,
    categories = categories.joinToString("\u001F"), isSubscribed = isSubscribed, subscribedAt = subscribedAt, lastRefreshed = lastRefreshed,
    newEpisodeNotifications = newEpisodeNotifications, autoDownload = autoDownload, playbackSpeedOverride = playbackSpeedOverride,
)

/**
 * Splitting and then dropping empty parts undoes the join: News and Tech joined by U+001F give
 * [News, Tech], and an empty string gives an empty list rather than one empty category.
 */
fun PodcastEntity.toDomain() = PodcastDomain(
    feedUrl = feedUrl, title = title, description = description, imageUrl = imageUrl, author = author, htmlUrl = link,
    categories = categories.split('\u001F').filter { it.isNotEmpty() }, isSubscribed = isSubscribed, lastRefreshed = lastRefreshed,
    newEpisodeNotifications = newEpisodeNotifications, autoDownload = autoDownload, playbackSpeedOverride = playbackSpeedOverride,
)

/**
 * Keeps the list's order.
 */
fun List<PodcastEntity>.toDomainPodcasts() = map { it.toDomain() }

// A new episode: unplayed, not downloaded, stored now.
fun EpisodeDomain.toEntity() = EpisodeEntity(
    guid = guid, feedUrl = feedUrl, title = title, description = description, audioUrl = enclosureUrl, imageUrl = imageUrl,
    publishedAt = publishedAt, durationMs = durationSeconds * 1000, positionMs = 0, isCompleted = false, isArchived = false,
    downloadState = "NONE", localPath = null, fileSizeBytes = 0, seasonNumber = seasonNumber, episodeNumber = episodeNumber,
    lastPlayedAt = 0, addedAt = System.currentTimeMillis(),
)

/**
 * Only what playback needs is kept. The guid becomes the id, and localPath is null unless
 * setDownload has stored a file path.
 */
fun EpisodeEntity.toDomain() = Episode(
    id = guid, feedUrl = feedUrl, title = title, audioUrl = audioUrl, localPath = localPath,
    positionMs = positionMs, durationMs = durationMs,
)
