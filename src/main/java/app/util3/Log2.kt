package app.util3

/** The app's log under the name these callers use; tree is app.logging.Log2's logger. */
object Log2 {
    @JvmField
    val tree = app.logging.Log2.logger

    @JvmStatic
    fun getLogger(): app.logging.Logger = tree
}
