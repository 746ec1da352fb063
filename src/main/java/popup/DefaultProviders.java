package popup;

import I4.B3_2;

import V.B_2;

/**
 * Two separate static B_2 instances, each built from a new B3_2(10).
 */
public abstract class DefaultProviders {
    public static final B_2 defaultProviderA = new B_2(new B3_2(10));
    public static final B_2 defaultProviderB = new B_2(new B3_2(10));
}
