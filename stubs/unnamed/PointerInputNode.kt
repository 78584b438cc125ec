package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * Stand-in for compose's suspending pointer-input node: a density, a scope, the handlers that wait
 * in its pointer scopes and the lock over them. Conversions go to the real compose Density; sp
 * values, sizes and dp sizes travel packed in longs as compose packs them.
 */
class PointerInputNode(@JvmField val density: Density, private val scope: LaunchScope) : PointerScope {
    @JvmField val lock = Any()
    @JvmField val handlers = mutableListOf<DensityContinuation>()
    @JvmField var boundsSize = 0L // IntSize: width in the high int, height in the low int
    @JvmField val viewConfiguration = ViewSettings()

    fun getScope(): LaunchScope = scope
    fun getDensity(): Float = density.density
    fun getFontScale(): Float = density.fontScale
    fun dpToSp(value: Float): Long = packSp(with(density) { value.dp.toSp() })
    fun intPxToDp(value: Int): Float = with(density) { value.toDp().value }
    fun roundSpToPx(value: Long): Int = with(density) { unpackSp(value).roundToPx() }
    fun roundDpToPx(value: Float): Int = with(density) { value.dp.roundToPx() }
    fun pxToSp(value: Float): Long = packSp(with(density) { value.toSp() })
    fun spToDp(value: Long): Float = with(density) { unpackSp(value).toDp().value }
    fun spToPx(value: Long): Float = with(density) { unpackSp(value).toPx() }
    fun sizeToDpSize(value: Long): Long = with(density) { Size(value).toDpSize().let { pack(it.width.value, it.height.value) } }
    fun dpSizeToSize(value: Long): Long =
        with(density) { DpSize(Float.fromBits((value shr 32).toInt()).dp, Float.fromBits(value.toInt()).dp).toSize().packedValue }

    /** Runs handler with a new registered DensityContinuation as its receiver and completion. */
    override fun runPointerScope(handler: BinaryFunction, continuation: SuspendContinuation): Any? {
        val waiter = CancellableWaiter(1, CoroutineSupport.intercepted(continuation))
        waiter.initCancellability()
        val pointer = DensityContinuation(this, waiter)
        // A cancelled caller also ends the handler's wait, so the handler deregisters.
        waiter.invokeOnCancellation { pointer.waiter?.resumeWith(FailureResult(it as Throwable)) }
        synchronized(lock) { handlers.add(pointer) }
        val result = try {
            handler.invoke(pointer, pointer)
        } catch (e: Throwable) {
            FailureResult(e)
        }
        if (result !== SuspendMarker.COROUTINE_SUSPENDED) pointer.resumeWith(result)
        return waiter.getResult()
    }

    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    // compose packs an sp value as its unit type (1 in the high int) and the float bits.
    private fun packSp(unit: TextUnit) = (1L shl 32) or (unit.value.toRawBits().toLong() and 0xffffffffL)

    private fun unpackSp(value: Long) = Float.fromBits(value.toInt()).sp
}
