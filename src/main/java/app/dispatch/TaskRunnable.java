/*
 * Disposes one captured target, with kind choosing what disposal means: clearing a cached
 * composition, deactivating a subscription, stopping an observer, cancelling loads, closing menus
 * and action modes, unregistering a launcher, cancelling callbacks, destroying a speech recognizer
 * or removing an overlay window. Each kind casts the target to its own type, so kind and target
 * must be paired when built. Kinds 4 and 13 reload or refresh instead of releasing.
 */
package app.dispatch;

import animation.Refreshable;

import app.dispatch2.EffectResult;

import app.image.loader.Completion;

import callbacks.Cancellable;

import popup.CloseableEffect;
import popup.ContentHost;

import coroutines.Jobs;

import disposal.Releasable;

import effects.Reloadable;

import handles.Subscription;

import holders.ViewHolderState;

import kotlin.jvm.functions.Function0;

import launch.ActivityLauncher;

import menus.MenuHandle;

import platform.LifecycleHolder;

import popup.OverlayView;

import results.CancelRegistry;
import results.LauncherHolder;

import selection.ActionModeHolder;

import toolbar.ToolbarState;

import android.speech.SpeechRecognizer;
import android.view.ActionMode;

import java.util.concurrent.CopyOnWriteArrayList;

public final class TaskRunnable implements EffectResult {
    public final int kind;
    public final Object target;

    /**
     * Target must have the type its kind casts to, or dispose fails with ClassCastException.
     */
    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                ((CacheEntry) this.target).composition = null;
                return;
            case 1: {
                LazyLayoutState state = (LazyLayoutState) this.target;
                Subscription subscription = state.subscription;
                if (subscription != null) {
                    // The subscription is marked inactive before the state drops its reference.
                    subscription.active = false;
                }
                state.subscription = null;
                return;
            }
            case 2:
                ((LazyItemPin) this.target).disposed = true;
                return;
            case 3:
                ((LifecycleHolder) this.target).observer.stop();
                return;
            case 4:
                ((Reloadable) this.target).reload();
                return;
            case 5: {
                Completion completion = (Completion) this.target;
                // Only the first dispose releases the resources
                if (Completion.STATE.getAndSet(completion, 1) != 1) {
                    // Cancels the job context, then the request, then releases any current handle.
                    Jobs.cancel(completion.context, null);
                    completion.request.cancel();
                    Releasable handle = completion.currentHandle();
                    if (handle != null) {
                        handle.release();
                    }
                }
                return;
            }
            case 6:
                ((Function0) this.target).invoke();
                return;
            case 7: {
                ActionModeHolder holder = (ActionModeHolder) this.target;
                ToolbarState toolbar = holder.toolbar;
                MenuHandle menu = toolbar.menu;
                if (menu != null) {
                    menu.close();
                }
                // The menu is closed before the toolbar is reset.
                toolbar.reset();
                ActionMode actionMode = holder.actionMode;
                if (actionMode != null) {
                    actionMode.finish();
                }
                // Cleared so a repeated dispose does not finish the same action mode again.
                holder.actionMode = null;
                return;
            }
            case 8: {
                // Only the effect currently held by the host is closed; none held means nothing
                // happens.
                CloseableEffect effect = (CloseableEffect) ((ContentHost) this.target).current.getValue();
                if (effect != null) {
                    effect.close();
                }
                return;
            }
            case 9: {
                ActivityLauncher launcher = ((LauncherHolder) this.target).launcher;
                if (launcher == null) {
                    // Disposing before a launcher was set throws instead of silently doing
                    // nothing.
                    throw new IllegalStateException("Launcher has not been initialized");
                }
                launcher.unregister();
                return;
            }
            case 10:
                // Iterating a CopyOnWriteArrayList walks a snapshot, so cancellables that change
                // the list during cancel do not break the loop.
                for (Cancellable cancellable : (CopyOnWriteArrayList<Cancellable>) ((CancelRegistry) this.target).cancellables) {
                    cancellable.cancel();
                }
                return;
            case 11:
                ((SpeechRecognizer) this.target).destroy();
                return;
            case 12: {
                OverlayView view = (OverlayView) this.target;
                // The composition is disposed before the view is removed from the window manager.
                view.disposeComposition();
                androidx.lifecycle.V_2.l(view, null);
                view.windowManager.removeViewImmediate(view);
                return;
            }
            case 13:
                ((Refreshable) this.target).refresh();
                return;
            default:
                ((ViewHolderState) this.target).pending = null;
                return;
        }
    }
}
