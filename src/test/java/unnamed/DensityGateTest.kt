/*
 * Tests that DelegatingDensityGate forwards Density conversions and lets waiters through after
 * resume, pause or drain. It also tests that UserInputBlocker frees its InputLock after a normal
 * run, after a run that times out, and in PreventUserInput mode.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Under Robolectric: kotlinx probes android.os.Build when an exception crosses a coroutine, and
// outside the sandbox that probe breaks the class for the Robolectric tests that follow.
@RunWith(RobolectricTestRunner::class)
class DensityGateTest {
    private val gate = DelegatingDensityGate(Density(2f, 1.5f))

    @Test
    fun conversionsAreForwarded() = with(gate) {
        // Density 2: 10 dp becomes 20 px, and 30 px becomes 15 dp; the font scale 1.5 passes
        // through unchanged.
        assertEquals(20f, 10.dp.toPx(), 0f)
        assertEquals(15.dp, 30.toDp())
        assertEquals(1.5f, fontScale, 0f)
    }

    @Test
    fun waitersPassAfterResumeOrPause() = runBlocking {
        // Drain closes the gate. The undispatched start runs waitUntilReleased up to its
        // suspension, so isCompleted being false shows the waiter is blocked.
        gate.drain()
        val resumed = async(start = CoroutineStart.UNDISPATCHED) { gate.waitUntilReleased() }
        assertFalse(resumed.isCompleted)
        gate.resume()
        // A resume releases waiters with true, and a pause releases them with false.
        assertTrue(resumed.await())
        gate.drain()
        val paused = async(start = CoroutineStart.UNDISPATCHED) { gate.waitUntilReleased() }
        gate.pause()
        assertFalse(paused.await())
        // Once paused the gate is open until the next drain.
        assertFalse(gate.waitUntilReleased())
    }

    @Test
    fun blockerReleasesTheLockEvenAfterATimeout() = runBlocking {
        val lock = InputLock()
        var ran = false
        UserInputBlocker(lock, { ran = true }, InputMode.AllowUserInput).run()
        assertTrue(ran && !lock.held)
        val slow = InputLock()
        // The block delays 5 s, so the blocker's own timeout fires first and runCatching catches
        // the TimeoutCancellationException.
        val failure = runCatching { UserInputBlocker(slow, { delay(5_000) }, InputMode.AllowUserInput).run() }.exceptionOrNull()
        assertTrue(failure is TimeoutCancellationException)
        // The lock is freed even though the run failed.
        assertFalse(slow.held)
    }

    @Test
    fun blockerReleasesTheLockInPreventUserInputModeToo() = runBlocking {
        val lock = InputLock()
        UserInputBlocker(lock, {}, InputMode.PreventUserInput).run()
        assertFalse(lock.held)
    }
}
