package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.MutableSharedFlow

/** Stand-in for compose's mutable interaction source: emits go to a kotlinx shared flow and may suspend. */
class InteractionSink(@JvmField val flow: MutableSharedFlow<Any?>) {
    fun emit(value: Any?, continuation: SuspendContinuation): Any? {
        val body: suspend () -> Unit = { flow.emit(value) }
        return body.startCoroutineUninterceptedOrReturn(CoroutineSupport.asKotlin(continuation))
    }
}
