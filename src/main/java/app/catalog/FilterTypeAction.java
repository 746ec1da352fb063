/*
 * Reports which filter the user chose to edit: kind 0 sends FilterKind.Genre, kind 1 Year and any
 * other kind Sort, each through the result sink, then returns Unit.
 */
package app.catalog;

import api.ResultSink;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FilterTypeAction implements Function0 {

	public final int kind;

	public final ResultSink resultSink;

	public FilterTypeAction(ResultSink resultSink, int i) {
		this.kind = i;
		this.resultSink = resultSink;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.resultSink.accept(FilterKind.Genre);
				break;
			case 1:
				this.resultSink.accept(FilterKind.Year);
				break;
			default:
				this.resultSink.accept(FilterKind.Sort);
				break;
		}
		return Unit.INSTANCE;
	}
}
