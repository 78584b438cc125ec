package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** Stand-in for a body run in a pointer scope: it waits for the next main pass and keeps its event in state. */
open class ScopedPointerBody(scope: LaunchScope, @JvmField val state: GestureState, completion: SuspendContinuation?) : BinaryFunction {
    override fun invoke(value: Any?, continuation: Any?): Any? {
        val pointer = value as DensityContinuation
        val body: suspend () -> Unit = { state.event = CoroutineSupport.call { pointer.switchMode(EventPass.Main, it) } }
        return body.startCoroutineUninterceptedOrReturn(CoroutineSupport.asKotlin(continuation as SuspendContinuation))
    }
}
