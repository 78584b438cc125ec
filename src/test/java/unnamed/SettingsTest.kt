/*
 * Robolectric tests of the settings store: each test cycles one setting through
 * SettingCycleAction, waits for the edit to reach the store, then checks the stored values or the
 * WorkManager unique work named "refresh". Edits land on other threads, so each wait goes through
 * pollUntil, which retries every 20 ms and fails with "timed out" after ten seconds.
 */
package unnamed

import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.work.WorkManager
import java.io.File
import java.util.concurrent.TimeUnit.HOURS
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import live.fourthepeople.podcasts.PodcastsApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Polls until the condition holds; work here finishes on other threads. */
fun pollUntil(condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(20)
    }
}

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication() as PodcastsApplication
    private val store get() = app.settingsStore

    private fun current() = runBlocking { store.data.first() }

    // The cycle's edit runs on the app scope: wait until the store shows it.
    private fun cycle(kind: Int): SettingsValue {
        val before = current()
        SettingCycleAction(store, State { before }, kind.toByte()).invoke()
        // Waits for any change at all, so a cycle that left the value as it was would time out.
        pollUntil { current() != before }
        return current()
    }

    private fun refreshWork() = WorkManager.getInstance(app).getWorkInfosForUniqueWork("refresh").get()

    /**
     * singleOrNull gives null for no work or for several, so this holds only when exactly one work
     * runs at that interval; for example, 6 hours is 21 600 000 ms.
     */
    private fun awaitInterval(hours: Long) = pollUntil { refreshWork().singleOrNull()?.periodicityInfo?.repeatIntervalMillis == HOURS.toMillis(hours) }

    @Test
    fun eachSettingCyclesAndIsKept() {
        (0..6).forEach { cycle(it) }
        val expected = SettingsValue(90, 12, AppTheme.LIGHT, 1.25f, 45, 15, 5)
        assertEquals(expected, current())
        // A store opened anew on the file's bytes, as after a restart (one store per file may be active).
        val file = DataStoreProvider(app, ConstructorTag()).invoke() as File
        val copy = file.copyTo(File(file.parentFile, "restart.preferences_pb"))
        val scope = CoroutineScope(kotlinx.coroutines.Dispatchers.IO + Job())
        val reread = SettingsStore(PreferenceDataStoreFactory.create(scope = scope) { copy }, Scopes.create(RunContext(scope.coroutineContext)))
        assertEquals(expected, runBlocking { reread.data.first() })
        // Stops the second store's coroutines so that they do not outlive the test.
        scope.cancel()
    }

    @Test
    fun collectorSchedulesTheRefreshAtTheSetInterval() {
        awaitInterval(6)
        assertEquals(12, cycle(1).refreshHours)
        awaitInterval(12)
    }

    @Test
    fun valueOutsideItsListRestartsAtTheFirstEntry() {
        runBlocking { store.set(SettingsStore.RETENTION_DAYS, 45) }
        // 45 is not in the list, so the cycle gives the list's first entry, 0, instead of the
        // entry after 45.
        assertEquals(0, cycle(0).retentionDays)
    }

    @Test
    fun themeCycleWraps() {
        assertEquals(listOf(AppTheme.LIGHT, AppTheme.DARK, AppTheme.SYSTEM), List(3) { cycle(2).theme })
    }

    @Test
    fun unchangedIntervalSchedulesNothingNew() {
        awaitInterval(6)
        val first = refreshWork().single()
        // The theme changes the settings but not the interval; the collector handles changes in order.
        cycle(2)
        cycle(1)
        awaitInterval(12)
        // Same id and a generation one higher: the work was updated in place once, for the 12-hour
        // interval, and the theme edit added no generation.
        assertEquals(first.generation + 1, refreshWork().single().generation)
        assertEquals(first.id, refreshWork().single().id)
    }
}
