/*
 * Coroutine state object for a suspending call. invokeSuspend stores the incoming result, sets the
 * sign bit of label, and re-enters DrawableFactory.awaitLifecycle with this same object so the
 * call can continue from its saved fields.
 */
package app.ui.util;

import app.media.session.DrawableFactory;

import androidx.lifecycle.A;

import jvminternal.ObjectHolder;

import coroutineimpl.ContinuationImpl;

import coroutines.Continuation;

public final class SuspendResultState extends ContinuationImpl {
    public int label;
    public Object result;
    public ObjectHolder owner;
    public A lifecycle;

    public SuspendResultState(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return DrawableFactory.awaitLifecycle(null, this);
    }
}
