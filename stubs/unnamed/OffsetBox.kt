package unnamed

import androidx.compose.ui.geometry.Offset

/** Stand-in for the boxing of a packed position: the real compose Offset, boxed. */
fun OffsetBox(position: Long): Any = Offset(position)
