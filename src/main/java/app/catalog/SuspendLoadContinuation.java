/*
 * Coroutine continuation for BrowseRepository.load: its fields keep the saved id, session and
 * client across suspensions. invokeSuspend stores the resumed value and re-enters load with
 * itself, passing 0L as the id argument.
 */
package app.catalog;

import api.ApiClient;
import app.quicksilver.SessionState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendLoadContinuation extends ContinuationImpl {

	public long savedId;

	public SessionState sessionState;

	public ApiClient apiClient;

	public Object result;

	public int label;

	public final BrowseRepository repository;

	public SuspendLoadContinuation(BrowseRepository browseRepository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = browseRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Flag the state machine as resumed before re-entering it
		this.label |= Integer.MIN_VALUE;
		return BrowseRepository.load(this.repository, 0L, this);
	}
}
