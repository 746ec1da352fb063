/*
 * Keeps the state of ItemDetailFragment.loadSeasonEpisodes across suspensions, with start and end
 * offsets and a series ApiClient. invokeSuspend records the resumed value in result and calls
 * loadSeasonEpisodes again with this object.
 */
package app.catalog;

import api.ApiClient;
import coroutines.Continuation;

public final class SeriesLookupContinuation extends Continuation {
    public long endOffset;
    public long startOffset;
    public Object result;
    public final ItemDetailFragment repository;
    public ApiClient series;
    public int label;

    public SeriesLookupContinuation(ItemDetailFragment repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended lookup.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadSeasonEpisodes(null, 0L, 0L, this);
    }
}
