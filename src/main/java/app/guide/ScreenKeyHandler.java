/*
 * Handles the Back key on a Compose screen and returns true only for a type-2 Back event. The
 * current screen name decides the effect. A logged-in user not on hero or pills is sent to
 * settings. On hero or pills, that same name is written to navigation. On guide with non-empty
 * pageKeys, onGuide runs. Otherwise onBack runs.
 */
package app.guide;


import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.input.key.KeyEvent;
import input.ConstraintUtils;
import input.Key;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.key.Key_androidKt;
import kotlin.collections.CollectionsKt;

public final class ScreenKeyHandler implements Function1 {
    public final boolean isLoggedIn;
    public final List pageKeys;
    public final Function0 onGuide;
    public final Function0 onBack;
    public final MutableState screen;
    public final MutableState navigation;

    public ScreenKeyHandler(boolean z, List list, Function0 supplier, Function0 supplier2, MutableState mutableComposeState, MutableState mutableComposeState2) {
        this.isLoggedIn = z;
        this.pageKeys = list;
        this.onGuide = supplier;
        this.onBack = supplier2;
        this.screen = mutableComposeState;
        this.navigation = mutableComposeState2;
    }

    @Override
    public final Object invoke(Object obj) {
        android.view.KeyEvent nativeEvent = ((KeyEvent) obj).getNativeKeyEvent();
        Intrinsics.checkNotNullParameter(nativeEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
        boolean z = false;
        if (ConstraintUtils.keyType(nativeEvent) == 2 && Key.matches(Key_androidKt.Key(nativeEvent.getKeyCode()), Key.Back)) {
            // A logged-in user on guide is sent to settings here, so the guide branch below is
            // reached only when not logged in.
            if (isLoggedIn && !CollectionsKt.listOf(new String[]{"hero", "pills"}).contains((String) screen.getValue())) {
                navigation.setValue("settings");
            } else if (Intrinsics.areEqual((String) screen.getValue(), "hero") || Intrinsics.areEqual((String) screen.getValue(), "pills")) {
                navigation.setValue((String) screen.getValue());
            } else if (Intrinsics.areEqual((String) screen.getValue(), "guide") && !pageKeys.isEmpty()) {
                onGuide.invoke();
            } else {
                onBack.invoke();
            }
            // Every Back event is consumed, whichever branch ran.
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
