package app.lambdas

import app.server.UuidSerializer
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.contextual
import java.util.UUID

/**
 * The configurations of the app's own Json instances, picked by [index]:
 * 11 process bindings, 14 update manifests, 15 the authentication store.
 */
class IndexedLambda(private val index: Int) : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        when (index) {
            // Bindings written by another app version may carry fields this one doesn't know.
            11 -> builder.ignoreUnknownKeys = true
            // The update feed is served from outside the app, so extra fields and lenient
            // values are tolerated.
            14 -> {
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
            }
            // The store keeps every field, defaults included, so a later version reads it back
            // unchanged; server and user ids are written as UUID strings.
            15 -> {
                builder.ignoreUnknownKeys = true
                builder.encodeDefaults = true
                builder.serializersModule = SerializersModule { contextual(UUID::class, UuidSerializer) }
            }
            else -> throw IllegalArgumentException("No Json configuration $index")
        }
    }
}
