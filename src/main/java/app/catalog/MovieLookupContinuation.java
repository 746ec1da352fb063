/*
 * Keeps the state of ItemDetailFragment.loadDetails across suspensions, with fields for item and
 * library ids, details, an ApiClient and a query. invokeSuspend stores the resumed value in result
 * and re-enters loadDetails with this object, which then continues from resumeLabel.
 */
package app.catalog;

import api.ApiClient;
import app.quicksilver.SessionState;
import coroutines.Continuation;

public final class MovieLookupContinuation extends Continuation {
    public long itemId;
    public long libraryId;
    public Object result;
    public final ItemDetailFragment repository;
    public SessionState details;
    public ApiClient movie;
    public String query;
    public int resumeLabel;

    public MovieLookupContinuation(ItemDetailFragment match, Continuation completion) {
        super(completion);
        this.repository = match;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended lookup.
        this.resumeLabel |= Integer.MIN_VALUE;
        return this.repository.loadDetails(0L, this);
    }
}
