/*
 * Keeps the state of ItemDetailFragment.loadNextEpisode across suspensions, with start and end
 * offsets, a season and a series ApiClient. invokeSuspend stores the resumed value in result and
 * re-enters loadNextEpisode with this object.
 */
package app.catalog;

import api.ApiClient;
import app.quicksilver.SessionState;
import coroutines.Continuation;

public final class SeasonLookupContinuation extends Continuation {
    public long endOffset;
    public Object result;
    public final ItemDetailFragment repository;
    public long startOffset;
    public int label;
    public SessionState season;
    public ApiClient series;

    public SeasonLookupContinuation(ItemDetailFragment repo, Continuation cont) {
        super(cont);
        this.repository = repo;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Marks the call as a resumption of the suspended lookup.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadNextEpisode(null, 0L, 0L, this);
    }
}
