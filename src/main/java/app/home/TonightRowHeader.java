/*
 * Stores rowId and creates an S_2 header whose k field is set to the same id, kept as rowHeader.
 */
package app.home;

import app.catalog.QuicksilverUtils;

public final class TonightRowHeader extends QuicksilverUtils {
    public final androidx.leanback.widget.S_2 rowHeader;
    public final int rowId;

    public TonightRowHeader(int rowId) {
        this.rowId = rowId;
        androidx.leanback.widget.S_2 header = new androidx.leanback.widget.S_2();
        header.k = rowId;
        this.rowHeader = header;
    }
}
