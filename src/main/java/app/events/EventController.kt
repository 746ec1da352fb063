package app.events

import java.util.concurrent.CopyOnWriteArrayList

/** Hands each event to the listeners, in the order they were added. */
class EventController {
    class Listeners {
        val list = CopyOnWriteArrayList<(Any) -> Unit>()
    }

    val listeners = Listeners()

    fun dispatch(event: Any) {
        listeners.list.forEach { it(event) }
    }
}
