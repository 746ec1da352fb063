package app.holder;

/**
 * The binding HostFragment keeps for its layout (0x7f0e002c): value is the fragment container.
 */
public final class ObjectHolder {
    public Object value;
}
