package unnamed

/** Stand-in for compose's release interaction of a press. */
class PressRelease(@JvmField val press: PressStart)
