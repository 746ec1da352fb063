package app.hdmi;

import app.quicksilver.SessionManager2;
import app.quicksilver.SessionState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import org.koin.core.context.GlobalContext;

/**
 * Callbacks run by broadcast receivers. Selector 5 runs when an HDMI sink is plugged or unplugged
 * (the profile caches are already cleared): the device report is sent again for the current
 * session, as the display and audio outputs may have changed.
 */
public final class ReceiverCallback implements Function0<Unit> {
    public final int kind;

    public ReceiverCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 5: {
                SessionManager2 sessions = (SessionManager2) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(SessionManager2.class), null, null);
                SessionState state = (SessionState) sessions.stateFlow.getValue();
                if (state != null) {
                    sessions.analytics.scheduleReport(state.api, state.token != null);
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("ReceiverCallback " + kind + " is not used");
        }
    }
}
