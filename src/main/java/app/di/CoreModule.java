/*
 * Builds the Koin module once, when the class initializes, by letting RequestMapper variant 0
 * install its definitions into it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class CoreModule {
    public static final Module module;

    static {
        RequestMapper requestMapper = new RequestMapper(0);
        Module moduleDeclaration = new Module();
        requestMapper.installInto(moduleDeclaration);
        module = moduleDeclaration;
    }
}
