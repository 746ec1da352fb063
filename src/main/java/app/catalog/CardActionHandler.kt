/*
 * Runs one card-menu choice: 0 resolves a stream and selects it, falling back to the card event
 * when nothing resolves; 1 dispatches the card event; 2 toggles the watchlist. API failures are
 * logged and shown in a dialog whose retry reopens the card menu, while cancellation is rethrown.
 */
package app.catalog

import api.ApiException
import org.daldano.androidtv.R
import app.logging.Log2
import app.quicksilver.SessionState
import androidx.fragment.app.Fragment as ScreenFragment
import api.MediaType
import android.app.AlertDialog
import android.content.Context
import android.view.View
import kotlinx.coroutines.CancellationException

internal suspend fun cardActionHandler(which: Int, session: SessionState, item: Pair<MediaType, Long>, card: QuicksilverCard, fragment: ScreenFragment, context: Context, view: View) {
    val api = session.api
    try {
        when (which) {
            0 -> {
                val resolved = CardActions.resolveStream(api, item)
                val current = CardActions.sessionLazy.value.stateHolder.sessionToken.value
                // The resolved stream is used only if the session that started the call is still
                // current, so a switch of session during the request drops the result.
                if (current?.id == session.id) {
                    if (resolved != null) CardActions.onItemSelected(resolved)
                    else CardActions.dispatchCardEvent(card)
                }
            }
            1 -> CardActions.dispatchCardEvent(card)
            2 -> CardActions.toggleWatchlist(api, item, card.played, fragment)
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: ApiException) {
        Log2.logError(error, "Quicksilver card action failed")
        AlertDialog.Builder(context)
            .setMessage(R.string.quicksilver_card_action_failed)
            .setPositiveButton(R.string.retry) { _, _ -> CardActions.showCardMenu(view, card) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
