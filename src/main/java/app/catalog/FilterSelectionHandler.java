/*
 * Turns a picked list position into a new filter: the position indexes values, the chosen value
 * replaces one field of draftFilter via copy, and the result goes to onFilter.
 */
package app.catalog;

import api.ResultSink;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FilterSelectionHandler implements Function1 {

	public final int kind;

	public final ResultSink onFilter;

	public final BrowseFilterState draftFilter;

	public final ArrayList values;

	public FilterSelectionHandler(ResultSink onFilter, BrowseFilterState draftFilter, ArrayList values, int i) {
		this.kind = i;
		this.onFilter = onFilter;
		this.draftFilter = draftFilter;
		this.values = values;
	}

	@Override
	public final Object invoke(Object obj) {
		int index = (Integer) obj;
		switch (this.kind) {
			case 0:
				String str = (String) this.values.get(index);
				// Mask 29 (1+4+8+16) keeps every field but genre; values must hold Strings for
				// kind 0.
				BrowseFilterState updated = BrowseFilterState.copy(this.draftFilter, null, str, null, null, false, 29);
				this.onFilter.accept(updated);
				return Unit.INSTANCE;
			default:
				Integer num = (Integer) this.values.get(index);
				// Mask 27 (1+2+8+16) keeps every field but year, so values must hold Integers
				// here.
				BrowseFilterState updated2 = BrowseFilterState.copy(this.draftFilter, null, null, num, null, false, 27);
				this.onFilter.accept(updated2);
				return Unit.INSTANCE;
		}
	}
}
