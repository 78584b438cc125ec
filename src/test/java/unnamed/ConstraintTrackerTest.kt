/*
 * Checks ConstraintTracker against Robolectric's shadow ConnectivityManager. One test collects the
 * tracker's flow for a work that needs an internet network. It drives the single registered
 * network callback with two shadow networks, then checks which states were emitted and that
 * cancelling the collection unregisters the callback. The other test checks which works count as
 * having a network constraint, and that asking whether a network-constrained work is constrained
 * right now throws here.
 */
package unnamed

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.channels.Channel
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetwork

@RunWith(RobolectricTestRunner::class)
class ConstraintTrackerTest {
    private val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    private val tracker = ConstraintTracker(manager)

    /**
     * Wraps constraints that set only a required network type, with no network request, in the
     * tracker's NetworkState.
     */
    private fun work(type: NetworkType) = NetworkState(TrackerScope(Constraints.Builder().setRequiredNetworkType(type).build()))

    @Test
    fun streamSeesTheNetworkComeAndGo() = runBlocking {
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).build()
        val work = NetworkState(TrackerScope(Constraints.Builder().setRequiredNetworkRequest(request, NetworkType.CONNECTED).build()))
        assertTrue(tracker.hasNetworkConstraint(work))
        // The channel is unlimited, so the collector's send never suspends and every emitted state
        // queues up while the callback is driven on this thread.
        val states = Channel<ConstraintsState>(Channel.UNLIMITED)
        // With the unconfined dispatcher, the collector starts at once on this thread and
        // registers its callback before the next line reads it.
        val job = launch(Dispatchers.Unconfined) { tracker.track(work.constraints).collect { states.send(it) } }
        // single() fails unless exactly one callback was registered.
        val callback = shadowOf(manager).networkCallbacks.single()
        val wifi = ShadowNetwork.newInstance(1)
        val cell = ShadowNetwork.newInstance(2)
        callback.onAvailable(wifi)
        callback.onAvailable(cell)
        // Cell still meets the request when wifi goes.
        callback.onLost(wifi)
        callback.onLost(cell)
        // Four callback events yield three states: two met, then not met with the connectivity
        // stop reason once no network is left.
        assertEquals(ConstraintsState.ConstraintsMet, states.receive())
        assertEquals(ConstraintsState.ConstraintsMet, states.receive())
        assertEquals(ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY), states.receive())
        job.cancelAndJoin()
        // Nothing beyond those three states was emitted.
        assertTrue(states.isEmpty)
        // Cancelling the collecting job unregisters the callback.
        assertTrue(shadowOf(manager).networkCallbacks.isEmpty())
    }

    @Test
    fun onlyAWorkWithANetworkConstraintHasOne() {
        assertTrue(tracker.hasNetworkConstraint(work(NetworkType.CONNECTED)))
        assertFalse(tracker.hasNetworkConstraint(work(NetworkType.NOT_REQUIRED)))
        assertFalse(tracker.isCurrentlyConstrained(work(NetworkType.NOT_REQUIRED)))
        // Only older platforms ask whether a network constraint holds right now
        assertThrows(IllegalStateException::class.java) { tracker.isCurrentlyConstrained(work(NetworkType.CONNECTED)) }
    }
}
