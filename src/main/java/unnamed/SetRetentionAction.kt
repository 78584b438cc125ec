package unnamed

/** Stores one whole-number setting; the kind picks which (the files share this class for five settings). */
class SetRetentionAction(private val store: SettingsStore, private val value: Int, completion: Any?, @JvmField val kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) = when (kind.toInt()) {
        0 -> store.set(SettingsStore.MAX_DOWNLOADS, value)
        1 -> store.set(SettingsStore.REFRESH_HOURS, value)
        2 -> store.set(SettingsStore.RETENTION_DAYS, value)
        3 -> store.set(SettingsStore.BACK_SKIP, value)
        else -> store.set(SettingsStore.FORWARD_SKIP, value)
    }
}
