package unnamed

/** Stand-in for compose's pointer input change: its position, a packed Offset. */
class PointerChange(@JvmField val position: Long)
