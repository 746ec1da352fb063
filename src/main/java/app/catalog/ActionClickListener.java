/*
 * Adapts a no-argument Kotlin function to a view click listener; each click runs the stored action
 * once, whatever the kind, and ignores the clicked View.
 */
package app.catalog;

import android.view.View;
import kotlin.jvm.functions.Function0;

public final class ActionClickListener implements View.OnClickListener {

	public final int kind;

	public final Function0 action;

	public ActionClickListener(int i, Function0 action) {
		this.kind = i;
		this.action = action;
	}

	@Override
	public final void onClick(View view) {
		switch (this.kind) {
			case 0:
				this.action.invoke();
				break;
			default:
				this.action.invoke();
				break;
		}
	}
}
