package unnamed

/** Stand-in for kotlinx's asStateFlow. */
object FlowOps {
    @JvmStatic
    fun readOnly(cell: MutableStateCell): ReadOnlyStateCell = ReadOnlyStateCell(cell)
}
