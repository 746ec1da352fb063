package backhandler;

import androidx.activity.compose.BackHandlerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/** activity-compose's BackHandler for Java callers. */
public final class BackHandlers {
    private BackHandlers() {
    }

    /** While enabled, Back runs onBack instead of going back. */
    public static void handle(boolean enabled, Function0 onBack, Composer composer, int changed, int defaults) {
        BackHandlerKt.BackHandler(enabled, onBack, composer, changed, defaults);
    }
}
