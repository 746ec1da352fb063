/*
 * Describes one home row: a title, its cards, whether it is a live row, and optional tonight
 * content; HomeUtils.createRow picks the row type from the last two.
 */
package app.home;

import kotlin.jvm.internal.Intrinsics;
import app.fonts.DataStringUtils;

import java.util.List;

public final class HomeRowContent {

    public final String title;

    public final List cards;

    public final boolean live;

    public final TonightContent tonight;

    // flag 4 makes the row non-live, flag 8 drops the tonight content
    public HomeRowContent(String str, List list, TonightContent tonightContent, int flags) {
        Intrinsics.checkNotNullParameter(list, "cards");
        // Worked example: flags 0 keeps the row live with its tonight content, flags 4 gives a
        // non-live row, flags 12 gives a non-live row without tonight content.
        boolean z = (flags & 4) == 0;
        TonightContent tonight = (flags & 8) != 0 ? null : tonightContent;
        this.title = str;
        this.cards = list;
        this.live = z;
        this.tonight = tonight;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeRowContent)) {
            return false;
        }
        HomeRowContent homeRowContent = (HomeRowContent) obj;
        return Intrinsics.areEqual(this.title, homeRowContent.title) && Intrinsics.areEqual(this.cards, homeRowContent.cards) && this.live == homeRowContent.live && Intrinsics.areEqual(this.tonight, homeRowContent.tonight);
    }

    @Override
    public final int hashCode() {
        // title is hashed directly, so hashing needs a non-null title even though equals tolerates
        // null; a null tonight adds 0.
        int hash = DataStringUtils.addBooleanHash(DataStringUtils.addHash(this.title.hashCode() * 31, 31, this.cards), 31, this.live);
        TonightContent tonightContent = this.tonight;
        return hash + (tonightContent == null ? 0 : tonightContent.hashCode());
    }

    @Override
    public final String toString() {
        return "HomeRowContent(title=" + this.title + ", cards=" + this.cards + ", live=" + this.live + ", tonight=" + this.tonight + ')';
    }
}
