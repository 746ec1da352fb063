package api;

import kotlinx.serialization.KSerializer;
public final class PrepareResultCompanion {
    /**
     * Returns the shared PrepareResultSerializer instance, never a new one.
     */
    public final KSerializer serializer() {
        return PrepareResultSerializer.INSTANCE;
    }
}
