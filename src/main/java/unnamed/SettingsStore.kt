package unnamed

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.map

/** The settings kept in the app's Preferences DataStore; an unset key reads as its default. */
class SettingsStore(private val dataStore: DataStore<Preferences>, private val scope: LaunchScope) {
    @JvmField
    val data: DataStream<SettingsValue> = DataStream.of(dataStore.data.map { prefs ->
        val defaults = SettingsValue()
        SettingsValue(
            retentionDays = prefs[RETENTION_DAYS] ?: defaults.retentionDays,
            refreshHours = prefs[REFRESH_HOURS] ?: defaults.refreshHours,
            // A stored name that no longer names a theme reads as the default.
            theme = AppTheme.entries.firstOrNull { it.name == prefs[THEME] } ?: defaults.theme,
            playbackSpeed = prefs[PLAYBACK_SPEED] ?: defaults.playbackSpeed,
            forwardSkipSeconds = prefs[FORWARD_SKIP] ?: defaults.forwardSkipSeconds,
            backSkipSeconds = prefs[BACK_SKIP] ?: defaults.backSkipSeconds,
            maxDownloads = prefs[MAX_DOWNLOADS] ?: defaults.maxDownloads,
        )
    })

    /** Runs the edit action on the store's scope, so callers on the main thread don't wait for the write. */
    fun update(action: BinaryFunction): LaunchedJob = Builders.launch(scope, null, null, action, 3)

    suspend fun <T> set(key: Preferences.Key<T>, value: T) {
        dataStore.edit { it[key] = value }
    }

    companion object {
        @JvmField val RETENTION_DAYS = intPreferencesKey("retention_days")
        @JvmField val REFRESH_HOURS = intPreferencesKey("refresh_hours")
        @JvmField val THEME = stringPreferencesKey("theme")
        @JvmField val PLAYBACK_SPEED = floatPreferencesKey("playback_speed")
        @JvmField val FORWARD_SKIP = intPreferencesKey("forward_skip_seconds")
        @JvmField val BACK_SKIP = intPreferencesKey("back_skip_seconds")
        @JvmField val MAX_DOWNLOADS = intPreferencesKey("max_downloads")
    }
}
