/*
 * Resumes the held coroutine continuation with Unit when the observed lifecycle owner reaches the
 * resumed state. This lets a suspended caller wait for resume. The class never registers or
 * removes itself as an observer.
 */
package app.ui.util;

import kotlin.Unit;

import androidx.lifecycle.DefaultLifecycleObserver;

import androidx.lifecycle.LifecycleOwner;

import kotlinx.coroutines.CancellableContinuation;

public final class OnLifecycleResume implements DefaultLifecycleObserver {

    public final CancellableContinuation continuation;

    public OnLifecycleResume(CancellableContinuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        this.continuation.resumeWith(Unit.INSTANCE);
    }
}
