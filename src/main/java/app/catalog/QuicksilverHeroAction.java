/*
 * Immutable hero action: a numeric id, a required label, an optional icon and an IconStyle, with
 * value equality across all four.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class QuicksilverHeroAction {

	public final long id;

	public final String label;

	public final Integer icon;

	public final IconStyle kind;

	public QuicksilverHeroAction(long id, String label, Integer icon, IconStyle kind) {
		// Only label is checked; a null label throws at construction.
		Intrinsics.checkNotNullParameter(label, "label");
		this.id = id;
		this.label = label;
		this.icon = icon;
		this.kind = kind;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QuicksilverHeroAction)) {
			return false;
		}
		QuicksilverHeroAction quicksilverHeroAction = (QuicksilverHeroAction) obj;
		if (this.id != quicksilverHeroAction.id) {
			return false;
		}
		if (!Intrinsics.areEqual(this.label, quicksilverHeroAction.label)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.icon, quicksilverHeroAction.icon)) {
			return false;
		}
		// kind is compared by reference with ==.
		return this.kind == quicksilverHeroAction.kind;
	}

	@Override
	public final int hashCode() {
		int hash = StringBuilderHelper.addHash(Long.hashCode(this.id) * 31, 31, this.label);
		Integer num = this.icon;
		// kind is dereferenced for its hash, so it is treated as non-null, while a null icon adds
		// 0.
		return this.kind.hashCode() + ((hash + (num == null ? 0 : num.hashCode())) * 31);
	}

	@Override
	public final String toString() {
		return "QuicksilverHeroAction(id=" + this.id + ", label=" + this.label + ", icon=" + this.icon + ", kind=" + this.kind + ")";
	}
}
