package unnamed

/**
 * The seven settings as read from the store. Each default is an entry of its setting's list;
 * the skips match the player's own 30 s forward and 10 s back.
 */
data class SettingsValue(
    @JvmField val retentionDays: Int = 30,
    @JvmField val refreshHours: Int = 6,
    @JvmField val theme: AppTheme = AppTheme.SYSTEM,
    @JvmField val playbackSpeed: Float = 1.0f,
    @JvmField val forwardSkipSeconds: Int = 30,
    @JvmField val backSkipSeconds: Int = 10,
    @JvmField val maxDownloads: Int = 3,
)
