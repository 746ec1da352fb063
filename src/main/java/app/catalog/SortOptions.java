/*
 * Four sort choices in display order, each pairing two string resources with a key; "title"
 * matches BrowseFilterState's default sort.
 */
package app.catalog;

import java.util.List;

public abstract class SortOptions {

	public static final List sortOptions = kotlin.collections.CollectionsKt.listOf(new BrowseSortOption[]{new BrowseSortOption(2131886158, 2131886156, "title"), new BrowseSortOption(2131886152, 2131886154, "added"), new BrowseSortOption(2131886159, 2131886157, "year"), new BrowseSortOption(2131886153, 2131886155, "rating")});
}
