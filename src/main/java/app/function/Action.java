package app.function;

import kotlin.jvm.functions.Function1;

/** A one-argument function, for Java classes that implement one. */
public interface Action extends Function1 {
}
