package unnamed

import kotlinx.coroutines.flow.Flow

/** Stand-in for kotlinx's Flow as the files name it: values delivered to a collector in a coroutine. */
interface DataStream<T> : Flow<T> {
    companion object {
        /** A kotlinx flow handed on as a stream. */
        fun <T> of(flow: Flow<T>): DataStream<T> = flow as? DataStream<T> ?: object : DataStream<T>, Flow<T> by flow {}
    }
}
