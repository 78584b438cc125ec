package unnamed

/** Stand-in for compose's pointer event passes. */
enum class EventPass { Main }
