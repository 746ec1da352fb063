package app.network

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/** Tells the parts of the app that show server data that the signed-in session has changed. */
class QuicksilverApi {
    private val changes = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val sessionChanges: SharedFlow<Unit> = changes.asSharedFlow()

    fun onSessionChanged() {
        changes.tryEmit(Unit)
    }
}
