package unnamed

import kotlinx.coroutines.flow.collect

/** The app's settings collector (kind 5, the only kind the files build): runs the stream until the scope ends. */
class CollectJob(private val stream: DataStream<*>, completion: Any?, kind: Byte) : SuspendBlock() {
    override suspend fun run(scope: LaunchScope) = stream.collect()
}
