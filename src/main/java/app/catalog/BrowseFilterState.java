/*
 * Immutable browse filter: a sort key plus optional genre, year and watched filters and a favorite
 * flag, with value equality so two states with the same fields compare and hash alike. copy builds
 * a new state from an existing one and a bit mask, which is how the filter handlers change one
 * field at a time.
 */
package app.catalog;

import app.text.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BrowseFilterState {

	public final String sort;

	public final String genre;

	public final Integer year;

	public final Boolean watched;

	public final boolean favorite;

	/**
	 * Default state: sort "title", genre, year and watched null, favorite false.
	 */
	public BrowseFilterState() {
		this("title", null, null, null, false);
	}

	// Each set bit in the mask keeps the corresponding field of the source state
	public static BrowseFilterState copy(BrowseFilterState browseFilterState, String str, String str2, Integer num, Boolean bool, boolean z, int i) {
		// Bits are 1 sort, 2 genre, 4 year, 8 watched and 16 favorite; for example mask 29
		// (1+4+8+16) keeps everything except genre, which takes str2.
		if ((i & 1) != 0) {
			str = browseFilterState.sort;
		}
		String str3 = str;
		String str4 = (i & 2) != 0 ? browseFilterState.genre : str2;
		Integer num2 = (i & 4) != 0 ? browseFilterState.year : num;
		Boolean bool2 = (i & 8) != 0 ? browseFilterState.watched : bool;
		boolean z2 = (i & 16) != 0 ? browseFilterState.favorite : z;
		browseFilterState.getClass();
		// The merged sort must be non-null, so a null str with bit 1 clear throws here.
		Intrinsics.checkNotNullParameter(str3, "sort");
		return new BrowseFilterState(str3, str4, num2, bool2, z2);
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof BrowseFilterState)) {
			return false;
		}
		BrowseFilterState browseFilterState = (BrowseFilterState) obj;
		if (!Intrinsics.areEqual(this.sort, browseFilterState.sort)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.genre, browseFilterState.genre)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.year, browseFilterState.year)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.watched, browseFilterState.watched)) {
			return false;
		}
		return this.favorite == browseFilterState.favorite;
	}

	@Override
	public final int hashCode() {
		// Sort is hashed directly while the nullable fields add 0 when null, matching the
		// null-safe comparisons in equals.
		int hash = this.sort.hashCode() * 31;
		String str = this.genre;
		int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
		Integer num = this.year;
		int hash3 = (hash2 + (num == null ? 0 : num.hashCode())) * 31;
		Boolean bool = this.watched;
		return Boolean.hashCode(this.favorite) + ((hash3 + (bool != null ? bool.hashCode() : 0)) * 31);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("BrowseFilterState(sort=");
		sb.append(this.sort);
		sb.append(", genre=");
		sb.append(this.genre);
		sb.append(", year=");
		sb.append(this.year);
		sb.append(", watched=");
		sb.append(this.watched);
		sb.append(", favorite=");
		return ToStringHelper.appendLast(sb, this.favorite, ')');
	}

	public BrowseFilterState(String str, String str2, Integer num, Boolean bool, boolean z) {
		this.sort = str;
		this.genre = str2;
		this.year = num;
		this.watched = bool;
		this.favorite = z;
	}
}
