package unnamed

/** Stand-in for compose's press gesture scope, handed to a press handler. */
class GesturePressContext
