package app.ui.util;

import kotlinbase.Unit;

import androidx.lifecycle.e_2;

import androidx.lifecycle.y_2;

import coroutinesx.CancellableContinuation;

public final class OnLifecycleResume implements e_2 {

    public final CancellableContinuation continuation;

    public OnLifecycleResume(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void g(y_2 owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
