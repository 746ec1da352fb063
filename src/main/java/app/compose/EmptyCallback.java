/*
 * Disposable effect result whose dispose does nothing, for effects with nothing to release.
 */
package app.compose;

public final class EmptyCallback implements androidx.compose.runtime.DisposableEffectResult {
    @Override
    public final void dispose() {
    }
}
