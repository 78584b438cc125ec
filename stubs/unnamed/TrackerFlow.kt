package unnamed

import android.net.ConnectivityManager
import android.net.Network
import androidx.work.WorkInfo
import androidx.work.impl.constraints.ConstraintsState
import androidx.work.impl.utils.toNetworkRequest
import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/** Stand-in for the constraint trackers' producer lambdas; the kind picks the body that ChannelFlow runs. */
class TrackerFlow(
    private val constraints: TrackerScope,
    private val tracker: ConstraintTracker,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?, // a lambda's continuation: none before it runs
    private val kind: Byte,
) {
    suspend fun invoke(producer: ProducerScope<ConstraintsState>) {
        when (kind.toInt()) {
            18 -> trackNetwork(producer)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }

    // Met while a network that the work asks for is up; the callback goes when the stream closes.
    private suspend fun trackNetwork(producer: ProducerScope<ConstraintsState>) {
        val manager = tracker.connectivityManager
        val callback = object : ConnectivityManager.NetworkCallback() {
            // The matching networks that are up; a callback's calls come one at a time.
            private val up = HashSet<Network>()

            override fun onAvailable(network: Network) {
                up += network
                producer.trySend(ConstraintsState.ConstraintsMet)
            }

            override fun onLost(network: Network) {
                up -= network
                if (up.isEmpty()) producer.trySend(ConstraintsState.ConstraintsNotMet(WorkInfo.STOP_REASON_CONSTRAINT_CONNECTIVITY))
            }
        }
        // A network type alone asks for the request that it stands for; NOT_REQUIRED asks for none.
        val request = constraints.network() ?: constraints.networkType.toNetworkRequest()
        if (request == null) {
            producer.channel.close()
            return
        }
        manager.registerNetworkCallback(request, callback)
        producer.awaitClose { manager.unregisterNetworkCallback(callback) }
    }
}
