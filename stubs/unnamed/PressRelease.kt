package unnamed

/** Stand-in for compose's release interaction of a press. */
class PressRelease(press: PressStart)
