package unnamed

/** Stand-in for kotlinx's MutableStateFlow factory. */
object StateCells {
    @JvmStatic
    fun create(initial: Any?): MutableStateCell = MutableStateCell(initial)
}
