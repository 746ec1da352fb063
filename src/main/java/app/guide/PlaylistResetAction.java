/*
 * Runs one of two refresh steps on a time-shift manager, chosen by variant, and returns O4.A.a. A
 * null manager turns every variant into a no-op.
 */
package app.guide;

import app.iptv.TimeShiftManager;

public final class PlaylistResetAction implements e5.a_2 {
    public final int variant;
    public final TimeShiftManager manager;

    public PlaylistResetAction(TimeShiftManager timeShiftManager, int variant) {
        this.variant = variant;
        this.manager = timeShiftManager;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                TimeShiftManager timeShiftManager = this.manager;
                if (timeShiftManager != null) {
                    // Variants 0 and 1 reset offset and items before calling load, so load runs
                    // against offset 0 and an empty list rather than the previous contents.
                    timeShiftManager.offset = 0;
                    timeShiftManager.items.clear();
                    timeShiftManager.load();
                }
                return O4.A.a;
            case 1:
                TimeShiftManager timeShiftManager2 = this.manager;
                if (timeShiftManager2 != null) {
                    timeShiftManager2.offset = 0;
                    timeShiftManager2.items.clear();
                    timeShiftManager2.load();
                }
                return O4.A.a;
            default:
                TimeShiftManager timeShiftManager3 = this.manager;
                if (timeShiftManager3 != null) {
                    // Other variants call reload without touching offset or items here.
                    timeShiftManager3.reload();
                }
                return O4.A.a;
        }
    }
}
