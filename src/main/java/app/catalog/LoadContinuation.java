/*
 * Holds the suspended state of QuicksilverSeasonFragment.loadSeasonEpisodes between resumptions;
 * its fields keep locals across suspension points, and label records where to continue.
 */
package app.catalog;

import api.MediaServerClient;

import app.quicksilver.SessionState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public SessionState episode;
    public String query;
    public MediaServerClient session;
    public final QuicksilverSeasonFragment owner;
    public Object result;
    public int label;
    public long timestamp;
    public Long pageId;

    public LoadContinuation(QuicksilverSeasonFragment quicksilverSeasonFragment, Continuation continuation) {
        super(continuation);
        this.owner = quicksilverSeasonFragment;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the re-entered loadSeasonEpisodes call as a
        // resumption, so it continues from this saved state.
        this.label |= Integer.MIN_VALUE;
        return QuicksilverSeasonFragment.loadSeasonEpisodes(this.owner, null, this);
    }
}
