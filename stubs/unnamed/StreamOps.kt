package unnamed

import kotlinx.coroutines.flow.distinctUntilChanged

/** Stand-in for kotlinx's flow operators that the files call by name. */
object StreamOps {
    /** Drops a value equal to the one before it. */
    @JvmStatic
    fun distinct(stream: DataStream<*>): DataStream<*> = DataStream.of(stream.distinctUntilChanged())
}
