package app.guide;

import android.view.KeyEvent;

import java.util.List;

import functions.Action;
import functions.Supplier;
import input.ComposeKeyEvent;
import input.ConstraintUtils;
import input.Key;
import internal.Intrinsics;
import app.dispatch2.MutableComposeState;
import app.fonts.FontUtils;
import app.ui.helpers.CollectionsKt;

public final class ScreenKeyHandler implements Action {
    public final boolean isLoggedIn;
    public final List pageKeys;
    public final Supplier onGuide;
    public final Supplier onBack;
    public final MutableComposeState screen;
    public final MutableComposeState navigation;

    public ScreenKeyHandler(boolean z, List list, Supplier supplier, Supplier supplier2, MutableComposeState mutableComposeState, MutableComposeState mutableComposeState2) {
        this.isLoggedIn = z;
        this.pageKeys = list;
        this.onGuide = supplier;
        this.onBack = supplier2;
        this.screen = mutableComposeState;
        this.navigation = mutableComposeState2;
    }

    @Override
    public final Object onKeyEvent(Object obj) {
        KeyEvent nativeEvent = ((ComposeKeyEvent) obj).nativeEvent;
        Intrinsics.checkNotNullParameter(nativeEvent, "$v$c$androidx-compose-ui-input-key-KeyEvent$-it$0");
        boolean z = false;
        // Only Back events of key type 2 are handled. Every other key is left unconsumed.
        if (ConstraintUtils.keyType(nativeEvent) == 2 && Key.matches(FontUtils.packToLong(nativeEvent.getKeyCode()), Key.Back)) {
            // A logged-in user on any screen other than hero or pills always goes to settings, so
            // the later branches only apply otherwise.
            if (isLoggedIn && !CollectionsKt.listOf(new String[]{"hero", "pills"}).contains((String) screen.getValue())) {
                navigation.setValue("settings");
            } else if (Intrinsics.areEqual((String) screen.getValue(), "hero") || Intrinsics.areEqual((String) screen.getValue(), "pills")) {
                // On hero or pills, navigation is set to the current screen name.
                navigation.setValue((String) screen.getValue());
            } else if (Intrinsics.areEqual((String) screen.getValue(), "guide") && !pageKeys.isEmpty()) {
                onGuide.get();
            } else {
                onBack.get();
            }
            // Once matched, Back is always consumed.
            z = true;
        }
        return Boolean.valueOf(z);
    }
}
