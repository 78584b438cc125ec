package unnamed

/** Stand-in for the state that a gesture body drives: the pointer event it last saw. */
class GestureState {
    @JvmField var event: Any? = null
}
