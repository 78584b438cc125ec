package unnamed

/** Stand-in for compose's Density as the pointer scope sees it: sp values and sizes packed in longs. */
interface DensityScope {
    fun getDensity(): Float
    fun getFontScale(): Float
    fun dpToSp(value: Float): Long
    fun intPxToDp(value: Int): Float
    fun pxToDp(value: Float): Float
    fun dpToPx(value: Float): Float
    fun roundSpToPx(value: Long): Int
    fun roundDpToPx(value: Float): Int
    fun pxToSp(value: Float): Long
    fun sizeToDpSize(value: Long): Long
    fun dpSizeToSize(value: Long): Long
    fun spToDp(value: Long): Float
    fun spToPx(value: Long): Float
}
