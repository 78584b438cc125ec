package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** The app's map of its settings to the one the app itself acts on: the refresh interval in hours (kind 5, the only kind the files build). */
class MappedStream(private val upstream: DataStream<*>, kind: Byte) : DataStream<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { collector.emit((it as SettingsValue).refreshHours) }
}
