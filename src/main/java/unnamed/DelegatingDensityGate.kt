package unnamed

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import kotlinx.coroutines.sync.Mutex

/**
 * Forwards all Density conversions to delegate and adds a gate: drain locks signal, pause or
 * resume unlock it, and waiters pass once it is free.
 */
class DelegatingDensityGate(private val delegate: Density) : Density by delegate {

  private val signal = Mutex()
  private var stopped: Boolean = false
  private var finishing = false

  /** Forwards to [delegate]. */
  override val density: Float get() = delegate.density
  override val fontScale: Float get() = delegate.fontScale
  override fun Float.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }
  override fun Int.toDp(): Dp = with(delegate) { this@toDp.toDp() }
  override fun Dp.toPx(): Float = with(delegate) { this@toPx.toPx() }
  override fun Float.toDp(): Dp = with(delegate) { this@toDp.toDp() }
  override fun Size.toDpSize(): DpSize = with(delegate) { this@toDpSize.toDpSize() }
  override fun DpSize.toSize(): Size = with(delegate) { this@toSize.toSize() }
  override fun TextUnit.toDp(): Dp = with(delegate) { this@toDp.toDp() }
  override fun Dp.toSp(): TextUnit = with(delegate) { this@toSp.toSp() }
  override fun TextUnit.roundToPx(): Int = with(delegate) { this@roundToPx.roundToPx() }
  override fun Dp.roundToPx(): Int = with(delegate) { this@roundToPx.roundToPx() }
  override fun TextUnit.toPx(): Float = with(delegate) { this@toPx.toPx() }

  /** Sets [stopped] and unlocks [signal] if it is locked. */
  fun pause() {
    stopped = true
    // The isLocked check avoids unlock on a free Mutex, which throws IllegalStateException.
    if (signal.isLocked) signal.unlock()
  }

  /** Sets [finishing] and unlocks [signal] if it is locked. */
  fun resume() {
    finishing = true
    if (signal.isLocked) signal.unlock()
  }

  /** Locks [signal], suspending until it is free, then clears both flags. */
  suspend fun drain() {
    // Suspends while an earlier drain is still unreleased. The flags are cleared only after the
    // lock is held, so later waiters block.
    signal.lock()
    finishing = false
    stopped = false
  }


  /**
   * Unless [finishing] or [stopped] is already set, suspends until [pause] or [resume]
   * unlocks [signal]. Returns [finishing].
   */
  suspend fun waitUntilReleased(): Boolean {
    if (!stopped && !finishing) {
      // Locking and then unlocking at once passes the gate without holding it. The result is true
      // only after resume and false after pause.
      signal.lock()
      signal.unlock()
    }
    return finishing
  }

}
