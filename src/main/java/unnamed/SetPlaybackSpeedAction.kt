/*
 * A suspend block that writes its one speed value into the settings DataStore when it runs.
 */
package unnamed

/** Stores the playback speed. */
class SetPlaybackSpeedAction(private val store: SettingsStore, private val speed: Float, completion: Any?) : SuspendBlock() {
    /**
     * Suspends until the DataStore edit has written the key.
     */
    override suspend fun run(scope: LaunchScope) = store.set(SettingsStore.PLAYBACK_SPEED, speed)
}
