/*
 * Builds search suggestions as an in-memory cursor. It reads the current API client from the
 * session manager, asks the server for up to limit movies and up to limit series matching the
 * query, and writes one row per suggestion.
 */
package app.channel

import android.database.Cursor
import android.database.MatrixCursor
import api.ApiClient
import app.quicksilver.SessionManager2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import org.daldano.androidtv.integration.MediaContentProvider

/**
 * The system search's suggestions: the signed-in server's movies, then its series, whose titles
 * match [query], at most [limit] rows in the provider's suggestion columns. Without a session the
 * cursor is empty.
 */
class ChannelSearch(
    private val provider: MediaContentProvider,
    private val query: String,
    private val limit: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Cursor {
    override suspend fun invoke(scope: CoroutineScope): Cursor {
        val cursor = MatrixCursor(MediaContentProvider.suggestionColumns)
        @Suppress("UNCHECKED_CAST")
        val api = (provider.koinLazy as Lazy<SessionManager2>).value.sessionState.value as ApiClient? ?: return cursor
        val movies = api.getMoviePage(limit, search = query).items.map { MovieSuggestion(it as api.Movie2) }
        val series = api.getSeriesPage(limit, search = query).items.map { SeriesSuggestion(it as api.Series) }
        // Movies come first, so with limit 5, four movies and five series give the four movies and
        // then one series.
        for (suggestion in (movies + series).take(limit)) {
            // Each row opens through a view action whose data names the suggestion's type and id;
            // the title fills two columns.
            cursor.addRow(
                arrayOf<Any?>(
                    suggestion.id,
                    null,
                    0,
                    null,
                    suggestion.number,
                    suggestion.title,
                    suggestion.getPosterUrl(api),
                    suggestion.title,
                    suggestion.numberText,
                    "android.intent.action.VIEW",
                    "quicksilver:${suggestion.type}:${suggestion.id}",
                ),
            )
        }
        return cursor
    }
}
