package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** Stand-in for kotlinx's state flow implementation under the files' names: it holds a MutableStateFlow. */
class MutableStateCell(initial: Any?) {
    @JvmField val flow = MutableStateFlow(initial)

    fun getValue(): Any? = flow.value

    /** With expected null the value is set whatever it was; else only while it is still expected. */
    fun updateState(expected: Any?, value: Any?): Boolean =
        if (expected == null) { flow.value = value; true } else flow.compareAndSet(expected, value)
}
