package app.timeshift

/** The periodic event (every 250 ms) that keeps the buffer maintained when nothing else arrives. */
object Tick : PlayerEvent
