package app.provider;

import app.data.Holder;

import app.function.Supplier;

import net.garrobex.CallFactoryNetworkClient;

/**
 * Supplier whose result depends on kind. Its constructor takes the holder first and then kind, the
 * reverse of ChainedProvider's argument order.
 */
public final class WrappingProvider implements Supplier {
    public final int kind;
    public final Holder delegate;

    public WrappingProvider(Holder delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object provide() {
        // Kind 0 wraps the holder in a network client; any other kind hands the holder out as is.
        switch (kind) {
            case 0:
                return new CallFactoryNetworkClient(delegate);
            default:
                return delegate;
        }
    }
}
