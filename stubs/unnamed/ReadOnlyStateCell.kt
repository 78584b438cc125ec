package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Stand-in for kotlinx's read-only view of a state flow: it can be collected, and source is the writable cell. */
class ReadOnlyStateCell(@JvmField val source: MutableStateCell) : StateFlow<Any?> by source.flow
