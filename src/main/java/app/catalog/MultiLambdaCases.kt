// Left out of the build: the kinds of MultiLambda that no built class creates, moved here unchanged. They
// repeat library code under R8 names (Compose text savers and snapshot observers, okio ZipEntry, a kotlinx
// JsonBuilder, Koin module definitions) or name project classes that exist nowhere (RedactedKeys, Holder,
// Gateway, Repository, ...).
package app.catalog

import android.app.Activity
import android.app.UiModeManager
import android.content.Context
import android.content.ContextWrapper
import android.graphics.drawable.Drawable
import android.media.AudioManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.CompositionLocalMap
import androidx.core.content.ContextCompat
import coil3.asImage
import coil3.request.ImageRequest
import okio.Path
import api.Episode
import api.Season
import app.config.Config
import app.data.Holder
import app.di.IndexedLambda
import app.di.Provider
import app.emoji.EmojiSignatureCache
import app.emoji.EmojiSignatureLookup
import app.image.loader.Completable
import app.logging.RedactedKeys
import app.media.session.DrawableFactory
import app.migration.Builder
import app.migration.Step
import navigation.Navigator
import app.prefs.PreferenceStore
import app.repository.Gateway
import app.repository.Repository
import app.session.AccessTokenStore
import app.settings.Preferences
import app.ui.ViewModelDelegate
import java.util.UUID

/**
 * Function object shared by several call sites; [kind] selects which body runs.
 */
class MultiLambda(val kind: Int) : (Any?) -> Any? {

    /**
     * A kind that matches no branch, such as 0 or 9, falls into the else branch and casts p1 as
     * there, so a wrong kind with an unrelated argument ends in a ClassCastException.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        // p1 must be a list of at least two elements, since slots 0 and 1 are read directly; a
        // shorter list throws IndexOutOfBoundsException.
        5 -> {
            val list = p1 as List<Any>
            val first = list[0]
            // A slot holding false or null maps to null instead of calling the function read from
            // R0.C_2, so such a slot then throws NullPointerException at the !! in the W0.u_2 call
            // below.
            val text = if (first == false || first == null) {
                null
            } else {
                (R0.C_2.a.m as (Any?) -> Any?).invoke(first) as R0.g_2?
            }
            val second = list[1]
            // The second slot is handled like the first: false or null gives null, anything else
            // goes through the function read from R0.C_2.p.m.
            val range = if (second == false || second == null) {
                null
            } else {
                (R0.C_2.p.m as (Any?) -> Any?).invoke(second) as R0.L_2?
            }
            // Only field a of the second value is passed on, with null as the last argument.
            W0.u_2(text!!, range!!.a, null)
        }
        // A null p1 passes through as null; a non-null value of another type throws
        // ClassCastException. The next kind calls getCanonicalPath reflectively on p1 and answers
        // false only when the path's name ends in ".class" in any letter case, so "Main.CLASS"
        // gives false and "notes.txt" gives true.
        6 -> p1 as Y3.h?
        7 -> !(p1!!.javaClass.getMethod("getCanonicalPath").invoke(p1) as Path).name.endsWith(".class", ignoreCase = true)
        // The result is always true once the cast succeeds; the cast only checks the argument's
        // type.
        8 -> {
            p1 as c6.g_2
            true
        }
        10 -> e0.e_2(p1 as Map<*, *>?)
        // The observers are read and called while holding the lock on f0.l.c, in list order, each
        // receiving the same p1; an exception from one stops the loop and skips the rest.
        12 -> {
            synchronized(f0.l.c) {
                val observers = f0.l.i as List<*>
                for (index in 0 until observers.size) {
                    (observers[index] as (Any?) -> Any?).invoke(p1)
                }
            }
            Unit
        }
        // The cast only checks the type; nothing else is done with p1.
        13 -> {
            p1 as f0.j_2
            Unit
        }
        // Exactly one step is added per call, so running this twice on one builder adds two steps.
        14 -> {
            (p1 as Builder).addStep(Step(2, IndexedLambda(26)))
            Unit
        }
        // Flag a is set before the maps are assembled and flag c only after builder.h is assigned,
        // so a failure in between leaves a set but c unset.
        15 -> {
            val builder = p1 as K5.i_2
            builder.a = true
            val contextualProviders = HashMap<Any?, Any?>()
            val polymorphicSerializers = HashMap<Any?, Any?>()
            val polymorphicDefaultSerializers = HashMap<Any?, Any?>()
            val polymorphicNamedSerializers = HashMap<Any?, Any?>()
            val polymorphicDefaultDeserializers = HashMap<Any?, Any?>()
            val uuidClass = UUID::class
            val provider = M5.a_2()
            // If a different provider were already stored for UUID, registration stops with the
            // exception below rather than replacing it.
            val existing = contextualProviders[uuidClass] as M5.c_2?
            if (existing != null && existing != provider) {
                throw M5.e_2(
                    "Contextual serializer or serializer provider for $uuidClass already registered in this module",
                    0,
                )
            }
            contextualProviders[uuidClass] = provider
            uuidClass.java.isInterface
            // builder.h is made from all five maps; only the contextual one holds an entry, the
            // UUID provider, and the other four are empty.
            builder.h = M5.d_2(
                contextualProviders,
                polymorphicSerializers,
                polymorphicDefaultSerializers,
                polymorphicNamedSerializers,
                polymorphicDefaultDeserializers,
            )
            builder.c = true
            Unit
        }
        // Masks the value of a sensitive key in the matched text.
        26 -> { val match = p1 as MatchResult; val name = match.groupValues[1]; val scheme = match.groupValues[2]; if (scheme.lowercase() in RedactedKeys.sensitiveKeys) name + scheme + "=REDACTED" else match.value }
        // Three definitions are registered, all of kind Factory through G7.a_2: UiModeManager,
        // AudioManager and DrawableFactory, built by IndexedLambda 27, 28 and 29 in that order.
        28 -> {
            val module = p1 as I7.a_2
            module.a(
                G7.a_2(
                    E7.a_2(
                        M7.a_2.e,
                        UiModeManager::class,
                        null,
                        IndexedLambda(27),
                        E7.b_2.Factory,
                    )
                )
            )
            module.a(
                G7.a_2(
                    E7.a_2(
                        M7.a_2.e,
                        AudioManager::class,
                        null,
                        IndexedLambda(28),
                        E7.b_2.Factory,
                    )
                )
            )
            module.a(
                G7.a_2(
                    E7.a_2(
                        M7.a_2.e,
                        DrawableFactory::class,
                        null,
                        IndexedLambda(29),
                        E7.b_2.Factory,
                    )
                )
            )
            Unit
        }
        else -> {
            // Twelve definitions are registered, one per Provider index from 0 to 11, each index
            // used once; the order of the module.a calls is the order they reach the module.
            val module = p1 as I7.a_2
            // This and the following singleton entries go through G7.d_2 with E7.b_2.Singleton,
            // unlike the two Factory entries further down.
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        Holder::class,
                        null,
                        Provider(3),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        Preferences::class,
                        null,
                        Provider(6),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        Completable::class,
                        null,
                        Provider(7),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        ViewModelDelegate::class,
                        null,
                        Provider(8),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        AccessTokenStore::class,
                        null,
                        Provider(9),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        EmojiSignatureCache::class,
                        null,
                        Provider(10),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        EmojiSignatureLookup::class,
                        null,
                        Provider(11),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        Navigator::class,
                        null,
                        Provider(0),
                        E7.b_2.Singleton,
                    )
                )
            )
            // Repository and Gateway are the only entries here of kind Factory, built through
            // G7.a_2 as in kind 28.
            module.a(
                G7.a_2(
                    E7.a_2(
                        M7.a_2.e,
                        Repository::class,
                        null,
                        Provider(1),
                        E7.b_2.Factory,
                    )
                )
            )
            module.a(
                G7.a_2(
                    E7.a_2(
                        M7.a_2.e,
                        Gateway::class,
                        null,
                        Provider(2),
                        E7.b_2.Factory,
                    )
                )
            )
            // PreferenceStore and Config use Provider 4 and 5, which come after the Factory pair
            // although their indexes are lower.
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        PreferenceStore::class,
                        null,
                        Provider(4),
                        E7.b_2.Singleton,
                    )
                )
            )
            module.a(
                G7.d_2(
                    E7.a_2(
                        M7.a_2.e,
                        Config::class,
                        null,
                        Provider(5),
                        E7.b_2.Singleton,
                    )
                )
            )
            // All three registering branches return Unit, as kinds 12, 13, 14 and 15 do.
            Unit
        }
    }
}
