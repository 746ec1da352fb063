/*
 * Runs a suspend operation and turns failures into state, always clearing loading. An
 * IptvException shows its own message. Any other exception is logged by type and first stack
 * frame, then replaced by a generic retry message.
 */
package app.iptv

import app.util3.Log2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update

class SafeOperationRunner(private val operation: suspend () -> Unit, private val viewModel: ChannelViewModel) {
    suspend operator fun invoke() {
        try {
            operation()
        } catch (error: CancellationException) {
            throw error
        } catch (error: IptvException) {
            viewModel.mutableState.update { it.copy(loading = false, message = error.message) }
        } catch (error: Exception) {
            Log2.tree.warn("IPTV operation failed: %s at %s", error::class.java.simpleName, error.stackTrace.firstOrNull())
            viewModel.mutableState.update { it.copy(loading = false, message = "IPTV operation failed. Please retry.") }
        }
    }
}
