package unnamed

import kotlinx.coroutines.channels.BufferOverflow

/** Stand-in for kotlinx's BufferOverflow. */
enum class OverflowPolicy(val overflow: BufferOverflow) {
    SUSPEND(BufferOverflow.SUSPEND),
}
