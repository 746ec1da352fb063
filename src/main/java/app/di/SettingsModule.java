/*
 * Builds the Koin module once, when the class initializes, by letting RequestMapper variant 2
 * install its definitions into it.
 */
package app.di;

import org.koin.core.module.Module;

public abstract class SettingsModule {
    public static final Module module;

    static {
        RequestMapper requestMapper = new RequestMapper(2);
        Module moduleDeclaration = new Module();
        requestMapper.installInto(moduleDeclaration);
        module = moduleDeclaration;
    }
}
