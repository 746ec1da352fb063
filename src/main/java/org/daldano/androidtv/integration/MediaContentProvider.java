/*
 * Search-suggestion content provider that answers only the suggestion query URI. It finds the
 * search term and a result limit, then blocks the calling thread while ChannelSearch runs on the
 * IO dispatcher and returns the cursor. Delete, update and insert do nothing.
 */
package org.daldano.androidtv.integration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;

import app.channel.ChannelSearch;
import app.home.DeferredBinding;
import org.koin.core.Koin;
import app.logging.Log2;
import app.logging.Logger;
import org.koin.core.component.KoinComponent;
import app.util2.AppHelpersKt;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class MediaContentProvider extends ContentProvider implements KoinComponent {
    /**
     * These names follow the Android search-suggestion cursor column names.
     */
    public static final String[] suggestionColumns = {"_id", "suggest_duration", "suggest_is_live", "suggest_last_access_hint", "suggest_production_year", "suggest_intent_query", "suggest_result_card_image", "suggest_text_1", "suggest_text_2", "suggest_intent_action", "suggest_intent_data"};
    public static final UriMatcher uriMatcher;
    public final Object koinLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new DeferredBinding(this, 3));

    static {
        // Unmatched URIs map to -1. The path with a trailing segment and the path without one both
        // map to code 1.
        UriMatcher uriMatcher2 = new UriMatcher(-1);
        uriMatcher2.addURI("dev.quicksilver.androidtv.content", "suggestions/search_suggest_query", 1);
        uriMatcher2.addURI("dev.quicksilver.androidtv.content", "suggestions/search_suggest_query/*", 1);
        uriMatcher = uriMatcher2;
    }

    @Override
    public final Koin getKoin() {
        // The app-wide Koin instance comes from the helper, not from GlobalContext.
        return AppHelpersKt.getKoinApplication();
    }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) {
        // Writes are not supported, so no rows are ever reported as deleted.
        return 0;
    }

    @Override
    public final String getType(Uri uri) {
        // The search framework expects this directory type for suggestion cursors.
        return "vnd.android.cursor.dir/vnd.android.search.suggest";
    }

    @Override
    public final Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public final boolean onCreate() {
        return true;
    }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Logger logger = Log2.logger;
        logger.debug("Query: %s", uri);
        // Any other path on this authority is rejected, not answered with an empty cursor.
        if (uriMatcher.match(uri) != 1) {
            throw new IllegalArgumentException("Unknown Uri: " + uri);
        }
        // The search term comes from the selection arguments, else from the last path segment
        String searchQuery = null;
        if (selectionArgs != null) {
            // An empty array is treated as no argument. For example, {"star"} gives "star".
            searchQuery = selectionArgs.length == 0 ? null : selectionArgs[0];
        }
        // With no arguments, .../search_suggest_query/star gives "star". Null is returned only
        // when the URI has no path segment at all.
        if (searchQuery == null && (searchQuery = uri.getLastPathSegment()) == null) {
            return null;
        }
        logger.debug("Search query: " + searchQuery);
        String limitParam = uri.getQueryParameter("limit");
        Integer parsedLimit;
        // For example, ?limit=25 gives 25, while ?limit=abc or no limit parameter gives 10.
        int limit = (limitParam == null || (parsedLimit = StringsKt.toIntOrNull(limitParam)) == null) ? 10 : parsedLimit;
        try {
            // runBlocking holds the calling thread until the search coroutine finishes on the IO
            // dispatcher.
            return (Cursor) BuildersKt.runBlocking(Dispatchers.getIO(), new ChannelSearch(this, searchQuery, limit, null));
        } catch (InterruptedException interrupted) {
            // Kotlin throws it undeclared; it reaches the caller unchanged.
            throw sneakyThrow(interrupted);
        }
    }

    /**
     * The type parameter is erased, so the cast is unchecked and the original exception is thrown
     * as is. The return type lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
