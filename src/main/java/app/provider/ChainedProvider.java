package app.provider;

import app.data.Source;

import app.function.Supplier;

import kotlin.Unit;

import net.garrobex.CallFactoryNetworkClient;

public final class ChainedProvider implements Supplier {
    public final int kind;
    public final Supplier delegate;

    public ChainedProvider(int kind, Supplier delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object provide() {
        // Kind 0 wraps the delegate's result in a network client; any other kind only runs the delegate.
        switch (kind) {
            case 0:
                // For kind 0 the delegate must return a Source, or this cast throws
                // ClassCastException.
                return new CallFactoryNetworkClient((Source) delegate.provide());
            default:
                // The delegate runs only for its effect; its result is dropped and Unit is
                // returned.
                this.delegate.provide();
                return Unit.a;
        }
    }
}
