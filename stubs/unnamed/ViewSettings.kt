package unnamed

/** Stand-in for compose's view configuration. */
class ViewSettings {
    /** compose's default, 48 by 48 dp, packed as two floats. */
    fun minimumTouchTargetSize(): Long = 48f.toRawBits().toLong().let { (it shl 32) or it }
}
