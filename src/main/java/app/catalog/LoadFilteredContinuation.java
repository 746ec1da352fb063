/*
 * Coroutine continuation for BrowseRepository.loadFiltered: its fields hold the filter, session,
 * client and saved id, text and index across suspensions. invokeSuspend stores the resumed value
 * and re-enters loadFiltered with itself, passing 0L as the id argument.
 */
package app.catalog;

import api.ApiClient;
import app.quicksilver.SessionState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadFilteredContinuation extends ContinuationImpl {

	public long savedId;

	public BrowseFilterState filterState;

	public SessionState sessionState;

	public ApiClient apiClient;

	public String savedText;

	public int savedIndex;

	public Object result;

	public int label;

	public final BrowseRepository repository;

	public LoadFilteredContinuation(BrowseRepository browseRepository, ContinuationImpl continuation) {
		super(continuation);
		this.repository = browseRepository;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		// Flag the state machine as resumed before re-entering it
		this.label |= Integer.MIN_VALUE;
		return BrowseRepository.loadFiltered(this.repository, 0L, this);
	}
}
