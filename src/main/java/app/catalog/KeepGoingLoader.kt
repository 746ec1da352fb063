/*
 * Passes the view model's session manager and its showKeepGoing callback to
 * MathUtils.observeSession, and returns nothing.
 */
package app.catalog

import kotlinx.coroutines.CoroutineScope
import util.MathUtils

class KeepGoingLoader(
	private val viewModel: ViewBindings,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		MathUtils.observeSession(viewModel.sessionManager(), viewModel::showKeepGoing)
	}
}
