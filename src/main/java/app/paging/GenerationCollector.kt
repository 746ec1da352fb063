package app.paging

import app.playback2.BrowseFiltersSerializer
import kotlinx.coroutines.launch

/** When the current entry ends, loads the next one (or ends the queue). */
class GenerationCollector(private val source: PagedDataSource) : (Any) -> Unit {
    override fun invoke(event: Any) {
        if (event is BrowseFiltersSerializer && event.id == source.generation.value) {
            source.scope().launch { source.prefetchContinuation(event) }
        }
    }
}
