package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Stand-in for kotlinx's onEach (kind 2, the only kind the files build): runs the suspending action on each value, then passes it on. */
class StreamTransform(private val upstream: DataStream<*>, private val action: BinaryFunction, kind: Byte) : DataStream<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { value ->
        CoroutineSupport.call { action.invoke(value, it) }
        collector.emit(value)
    }
}
