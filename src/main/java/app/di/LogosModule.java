/*
 * Builds a Koin module from RequestMapper variant 1 during static initialization and exposes the
 * "iptvLogos" qualifier as a public constant.
 */
package app.di;

import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;

public abstract class LogosModule {
    public static final StringQualifier logosQualifier = new StringQualifier("iptvLogos");
    public static final Module module;

    static {
        RequestMapper requestMapper = new RequestMapper(1);
        Module moduleDeclaration = new Module();
        requestMapper.installInto(moduleDeclaration);
        module = moduleDeclaration;
    }
}
