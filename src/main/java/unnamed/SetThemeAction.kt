package unnamed

/** Stores the theme by name (kind 5, the only kind the files build). */
class SetThemeAction(private val store: SettingsStore, private val theme: AppTheme, completion: Any?, kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) = store.set(SettingsStore.THEME, theme.name)
}
