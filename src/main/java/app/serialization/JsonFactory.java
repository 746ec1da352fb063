package app.serialization;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

/** Json instances for Java callers. */
public final class JsonFactory {
    private JsonFactory() {
    }

    /** A Json configured by builderAction, starting from the default configuration. */
    public static Json create(Function1 builderAction) {
        return JsonKt.Json(Json.Default, builderAction);
    }
}
