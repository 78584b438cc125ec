package unnamed

import androidx.work.impl.constraints.ConstraintsState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn

/** Stand-in for kotlinx's callback flow: runs the body per collector, buffered as asked, in the given context. */
class ChannelFlow(body: TrackerFlow, context: RunContext, capacity: Int, overflow: OverflowPolicy) :
    Flow<ConstraintsState> by callbackFlow<ConstraintsState>({ body.invoke(this) })
        .buffer(capacity, overflow.overflow)
        .flowOn(context.context)
