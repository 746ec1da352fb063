package ui.listeners;

import app.catalog.CardActions;
import app.catalog.QuicksilverCard;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.KeyEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind selects the action: 0 treats target as a MenuButtonView, and any other value treats it as a
 * CatalogCard.
 */
public final class LongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final Object target;

    public LongClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                Context context = ((View) target).getContext();
                Intrinsics.checkNotNullParameter(context, "<this>");
                // Walk the ContextWrapper chain up to the hosting Activity
                Activity activity;
                // Stops at the first Activity. A context that is not a wrapper, or whose base
                // context is null, ends the walk with no Activity.
                while (true) {
                    if (context instanceof Activity) {
                        activity = (Activity) context;
                        break;
                    }
                    ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                    if (wrapper != null) {
                        context = wrapper.getBaseContext();
                        if (context != null) {
                            continue;
                        }
                    }
                    activity = null;
                    break;
                }
                // The long click is consumed only if an Activity was found and the view took
                // focus. In that case the Activity gets a menu-key ACTION_UP event (KEYCODE_MENU).
                return activity == null || !view.requestFocus() ? false
                        : activity.dispatchKeyEvent(new KeyEvent(1, 82));
            }
            default: {
                CardActions cardActions = CardActions.INSTANCE;
                Intrinsics.checkNotNull(view);
                // Whatever showCardMenu returns becomes the consumed flag for the long click.
                return cardActions.showCardMenu(view, (QuicksilverCard) target);
            }
        }
    }
}
