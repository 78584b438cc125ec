package unnamed

/** Stand-in for compose's node-to-layout-node lookup: the stand-in node is its own layout node. */
object NodeLookup {
    @JvmStatic
    fun requireLayoutNode(node: PointerInputNode): PointerInputNode = node
}
