package unnamed

/** Stand-in for compose's press interaction. */
class PressStart
