package app.auth

import app.quicksilver.signIn
import app.server.ServerAddress
import java.io.IOException
import java.time.Instant
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import model.Authenticating
import model.ProbeAddress
import model.ReconnectServer
import model.SignInState
import timber.log.Timber

/**
 * The sign-in that LoginFragment launches in the view model's scope: finds the built-in server
 * (its stored record, or the first built-in address that answers), signs in there with [email] and
 * [password], and puts each step into the view model's state. Active means the new session is
 * the current one. The Java caller passes null for [completion].
 */
class Account(
    private val viewModel: LoginViewModel,
    private val email: String,
    private val password: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.IO) {
        val servers = viewModel.servers
        val stored = servers.fetchServer(servers.serverId, false)
        val server = stored?.takeIf { it.valid && it.reachable } ?: servers.resolveServer(servers.serverId)
        if (server == null) {
            // No built-in address answered: the server is still to be probed.
            viewModel.state.value = ProbeAddress(stored ?: unprobed(servers.serverId, servers.builtInAddresses.first()))
            return@withContext
        }
        try {
            flow<SignInState> { signIn(viewModel.context, server, email, password) }.collect { step ->
                // Authenticating is what LoadingState already shows.
                if (step != Authenticating) viewModel.state.value = step
            }
        } catch (failure: IOException) {
            // The server stopped answering during the sign-in.
            Timber.w(failure, "Quicksilver sign-in lost the server")
            viewModel.state.value = ReconnectServer(server)
        }
    }

    private fun unprobed(id: java.util.UUID, address: String) = ServerAddress(
        id = id,
        name = address,
        address = address,
        version = null,
        androidTvVersion = null,
        product = null,
        isLocal = false,
        isOnline = false,
        lastUpdated = Instant.EPOCH,
    )
}
