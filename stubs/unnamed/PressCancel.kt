package unnamed

/** Stand-in for compose's cancel interaction of a press. */
class PressCancel(press: PressStart)
