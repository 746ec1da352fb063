package app.compose;

/**
 * Implements V.G_2 with an a() that does nothing.
 */
public final class EmptyCallback implements V.G_2 {
    @Override
    public final void a() {
    }
}
