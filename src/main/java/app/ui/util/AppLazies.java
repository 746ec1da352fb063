/*
 * Holds two shared, lazily computed values, each built on first access by its own initializer.
 */
package app.ui.util;

import kotlinbase.LazyValue;

import initializers.LazyInitializer;

import kotlinbase.ResultUtils;

public abstract class AppLazies {
    public static final LazyValue primaryLazy = ResultUtils.lazy(new LazyInitializer(21));
    public static final LazyValue secondaryLazy = ResultUtils.lazy(new LazyInitializer(22));
}
