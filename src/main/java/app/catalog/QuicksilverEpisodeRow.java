/*
 * Immutable model of one episode row: display text, image fields, watch progress, a played flag,
 * one required queue item and one optional queue item. It has value equality over all twelve
 * fields, and EpisodeRowClickListener reads the two queue items when a row's actions are clicked.
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import app.quicksilver.QuicksilverQueueItem;
import kotlin.jvm.internal.Intrinsics;

public final class QuicksilverEpisodeRow {

	public final String title;

	public final String subtitle;

	public final String detail;

	public final String primaryAction;

	public final String secondaryAction;

	public final String imageUrl;

	public final String blurHash;

	public final double aspectRatio;

	public final int progressPercent;

	public final boolean played;

	public final QuicksilverQueueItem primaryQueueItem;

	/**
	 * Optional; EpisodeRowClickListener ignores a secondary click when it is null.
	 */
	public final QuicksilverQueueItem secondaryQueueItem;

	public QuicksilverEpisodeRow(String title, String subtitle, String detail, String primaryAction, String secondaryAction, String imageUrl, String blurHash, double aspectRatio, int progressPercent, boolean played, QuicksilverQueueItem primaryQueueItem, QuicksilverQueueItem secondaryQueueItem) {
		// Only subtitle and detail are checked here; a null in either throws at construction,
		// while the other references are stored unchecked.
		Intrinsics.checkNotNullParameter(subtitle, "subtitle");
		Intrinsics.checkNotNullParameter(detail, "detail");
		this.title = title;
		this.subtitle = subtitle;
		this.detail = detail;
		this.primaryAction = primaryAction;
		this.secondaryAction = secondaryAction;
		this.imageUrl = imageUrl;
		this.blurHash = blurHash;
		this.aspectRatio = aspectRatio;
		this.progressPercent = progressPercent;
		this.played = played;
		this.primaryQueueItem = primaryQueueItem;
		this.secondaryQueueItem = secondaryQueueItem;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof QuicksilverEpisodeRow)) {
			return false;
		}
		QuicksilverEpisodeRow quicksilverEpisodeRow = (QuicksilverEpisodeRow) obj;
		if (!Intrinsics.areEqual(this.title, quicksilverEpisodeRow.title)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.subtitle, quicksilverEpisodeRow.subtitle)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.detail, quicksilverEpisodeRow.detail)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.primaryAction, quicksilverEpisodeRow.primaryAction)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.secondaryAction, quicksilverEpisodeRow.secondaryAction)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.imageUrl, quicksilverEpisodeRow.imageUrl)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.blurHash, quicksilverEpisodeRow.blurHash)) {
			return false;
		}
		// Double.compare is used rather than ==, so two NaN ratios count as equal and 0.0 differs
		// from -0.0, matching Double.hashCode.
		if (Double.compare(this.aspectRatio, quicksilverEpisodeRow.aspectRatio) != 0) {
			return false;
		}
		if (this.progressPercent != quicksilverEpisodeRow.progressPercent) {
			return false;
		}
		if (this.played != quicksilverEpisodeRow.played) {
			return false;
		}
		if (!Intrinsics.areEqual(this.primaryQueueItem, quicksilverEpisodeRow.primaryQueueItem)) {
			return false;
		}
		if (!Intrinsics.areEqual(this.secondaryQueueItem, quicksilverEpisodeRow.secondaryQueueItem)) {
			return false;
		}
		return true;
	}

	@Override
	public final int hashCode() {
		// Title is dereferenced directly, so a null title throws here, as does a null
		// primaryQueueItem below; the optional strings and the secondary item add 0 when null.
		int hash = StringBuilderHelper.addHash(StringBuilderHelper.addHash(StringBuilderHelper.addHash(this.title.hashCode() * 31, 31, this.subtitle), 31, this.detail), 31, this.primaryAction);
		String str = this.secondaryAction;
		int hash2 = (hash + (str == null ? 0 : str.hashCode())) * 31;
		String str2 = this.imageUrl;
		int hash3 = (hash2 + (str2 == null ? 0 : str2.hashCode())) * 31;
		String str3 = this.blurHash;
		int hash4 = (Double.hashCode(this.aspectRatio) + ((hash3 + (str3 == null ? 0 : str3.hashCode())) * 31)) * 31;
		// progressPercent and played are folded in through the helpers with the same multiplier
		// argument 31 as the other fields.
		int hash5 = DataStringUtils.addBooleanHash(DataStringUtils.addIntHash(this.progressPercent, hash4, 31), 31, this.played);
		int hash6 = (this.primaryQueueItem.hashCode() + hash5) * 31;
		QuicksilverQueueItem quicksilverQueueItem = this.secondaryQueueItem;
		return hash6 + (quicksilverQueueItem != null ? quicksilverQueueItem.hashCode() : 0);
	}

	@Override
	public final String toString() {
		// Every field appears in declaration order, with null fields printed as "null" by string
		// concatenation.
		return "QuicksilverEpisodeRow(title=" + this.title + ", subtitle=" + this.subtitle + ", detail=" + this.detail + ", primaryAction=" + this.primaryAction + ", secondaryAction=" + this.secondaryAction + ", imageUrl=" + this.imageUrl + ", blurHash=" + this.blurHash + ", aspectRatio=" + this.aspectRatio + ", progressPercent=" + this.progressPercent + ", played=" + this.played + ", primaryQueueItem=" + this.primaryQueueItem + ", secondaryQueueItem=" + this.secondaryQueueItem + ")";
	}
}
