package app.store

/** The property handed to a delegate's getValue. */
typealias Reader = kotlin.reflect.KProperty<*>
