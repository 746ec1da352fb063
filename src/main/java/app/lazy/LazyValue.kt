package app.lazy

/** A read-only view of a value owned elsewhere: every read asks [read] again. */
class LazyValue<T>(private val read: () -> T) {
    val value: T
        get() = read()
}
