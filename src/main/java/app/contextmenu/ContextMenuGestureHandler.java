/*
 * One PointerInputEventHandler class serves several gesture setups. kind picks the branch in
 * invoke, and that branch casts target to the type it expects, so a kind paired with the wrong
 * target fails with ClassCastException on first invocation. ContextMenuController creates kind 0.
 * Each branch builds a block around target and scope and hands it, with the caller's continuation,
 * to a suspending runner.
 */
package app.contextmenu;

import A0.D_2;
import A0.T_2;

import F.o_2;

import G0.j_2;

import I4.U_2;

import J.d0_2;
import J.i0_2;
import J.p_2;

import K3.F_2;

import O4.A;

import U.G_2;

import V.s0_2;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import v5.y_2;

import x.s_2;
import x.t_2;

import z.B_2;
import z.D0_2;
import z.Y0_2;
import z.d1_2;
import z.u0_2;

public final class ContextMenuGestureHandler implements PointerInputEventHandler {
    public final int kind;
    public final Object target;

    public ContextMenuGestureHandler(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Every branch passes the suspension marker up unchanged when the runner suspended, so the
     * caller resumes later; otherwise it returns A.a in place of the runner's result.
     */
    @Override
    public final Object invoke(D_2 scope, T4.c_2 continuation) {
        Object obj = A.a;
        U4.a_2 coroutineSingletons = U4.a_2.COROUTINE_SUSPENDED;
        Object obj2 = this.target;
        switch (this.kind) {
            case 0: {
                // The reference names tryShowContextMenu with descriptor (J)V, a method taking one
                // long and returning void, bound to the controller given as target.
                U_2 showMenuReference = new U_2(1, (ContextMenuController) obj2, ContextMenuController.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 0, 4);
                Object result = F_2.M(scope, new N.b_2(showMenuReference, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
            case 1: {
                Object result = F_2.M(scope, new R.a_2((R.b_2) obj2, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
            case 2: {
                G_2 handler = new G_2((e5.c_2) obj2, null);
                // Unlike the other branches, case 2 casts scope to T_2 and calls G0 on it
                // directly.
                Object result = ((T_2) scope).G0(handler, continuation);
                return result != coroutineSingletons ? obj : result;
            }
            case 3: {
                i0_2 selectionState = (i0_2) obj2;
                Object result = y_2.j(new d0_2(scope, selectionState, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
            case 4: {
                Object result = F_2.M(scope, new s_2((t_2) obj2, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
            case 5: {
                x.G_2 gestureState = (x.G_2) obj2;
                x.F_2 gestureBlock = new x.F_2(gestureState, null);
                s0_2 stateCallback = new s0_2(19, gestureState);
                D0_2 defaults = d1_2.a;
                Object result = y_2.j(new Y0_2(scope, gestureBlock, null, null, stateCallback, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
            // Any kind outside 0 to 5 lands here, and target must then be a u0_2.
            default: {
                // pointerPosition is one holder shared by the long-press, tap and drag callbacks,
                // so what one writes the others read; touchSlop.k is filled once before the block
                // is built.
                B0.e_2 pointerPosition = new B0.e_2();
                f5.s_2 touchSlop = new f5.s_2();
                u0_2 gestureState = (u0_2) obj2;
                touchSlop.k = j_2.t(gestureState).a(0L);
                C6.e_2 onLongPress = new C6.e_2(gestureState, pointerPosition, 6);
                o_2 onTap = new o_2(pointerPosition, scope, gestureState, 18);
                z.A primaryAction = new z.A(gestureState, 0);
                z.A secondaryAction = new z.A(gestureState, 1);
                p_2 dragHandler = new p_2(gestureState, touchSlop, pointerPosition, 4);
                Object result = y_2.j(new B_2(scope, gestureState, onLongPress, onTap, primaryAction, secondaryAction, dragHandler, null), continuation);
                return result != coroutineSingletons ? obj : result;
            }
        }
    }
}
