package contextdef;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Koin definition that hands out the Android context given at start: selector 0 as the
 * Application, any other as a plain Context.
 */
public final class Factory implements Function2<Scope, ParametersHolder, Object> {
    public final Context context;
    public final int kind;

    public Factory(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Scope single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        switch (kind) {
            case 0:
                return (Application) context;
            default:
                return context;
        }
    }
}
