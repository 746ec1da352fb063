package app.catalog

import android.content.Context
import api.ApiClient
import api.ItemKind
import app.quicksilver.QuicksilverPreparer
import kotlinx.coroutines.CoroutineScope

class ResumePlaybackLoader(
	private val context: Context,
	private val api: ApiClient,
	private val request: ItemKind,
	private val itemId: Long?,
	private val positionMs: Long?,
) : suspend (CoroutineScope) -> Unit {
	override suspend fun invoke(scope: CoroutineScope) {
		// itemId must be non-null by now or this throws NullPointerException; positionMs may
		// stay null.
		QuicksilverPreparer.prepareSession(context, api, request, itemId!!, positionMs)
	}
}
