/*
 * Action bound to a context and a TimeShiftManager. It calls LiveTvComposables.applyTimeShiftMode
 * with mode 1 when kind is 0 and with mode 3 for any other kind, returning O4.A.a in both cases.
 */
package app.guide;

import android.content.Context;

import app.iptv.TimeShiftManager;
import app.ui.helpers.LiveTvComposables;

public final class NavigationAction implements e5.a_2 {
    public final int kind;
    public final Context context;
    public final TimeShiftManager model;

    /**
     * Unlike the similar action classes, the kind code comes last here.
     */
    public NavigationAction(
            Context context, TimeShiftManager model, int i) {
        this.kind = i;
        this.context = context;
        this.model = model;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                LiveTvComposables.applyTimeShiftMode(this.context, this.model, 1);
                return O4.A.a;
            default:
                LiveTvComposables.applyTimeShiftMode(this.context, this.model, 3);
                return O4.A.a;
        }
    }
}
