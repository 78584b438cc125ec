package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** A launchable body of the app's own code, written as a plain suspend function. */
abstract class SuspendBlock : BinaryFunction {
    abstract suspend fun run(scope: LaunchScope)

    override fun invoke(value: Any?, continuation: Any?): Any? {
        val block: suspend () -> Unit = { run(value as LaunchScope) }
        return block.startCoroutineUninterceptedOrReturn(CoroutineSupport.asKotlin(continuation as SuspendContinuation))
    }
}
