package app.viewmodel

import app.quicksilver.QuicksilverRepository
import app.server.ServerAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * The sign-in host's model: the server that sign-in goes to. [start] looks for it among the
 * built-in addresses, so that its record (and the address that answers now) is stored by the time
 * the user signs in.
 */
class HostViewModel(private val repository: QuicksilverRepository) {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var lookup: Job? = null
    private val serverState = MutableStateFlow<ServerAddress?>(null)

    /** The server found by the last lookup; null before it ends or when no address answered. */
    val server: StateFlow<ServerAddress?> = serverState.asStateFlow()

    /** Starts a lookup of the server, unless one is still running. */
    fun start() {
        if (lookup?.isActive == true) return
        lookup = scope.launch {
            serverState.value = repository.resolveServer(repository.serverId)
        }
    }
}
