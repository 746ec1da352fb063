@file:OptIn(InternalComposeApi::class)

package app.playback

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.ScopeUpdateScope

// The Composer calls of PlayerOverlayKt.kt under the short names it uses, each handing on to the
// public Composer API of the Compose runtime. Its functions take the composer as `composer`: the
// Compose compiler takes any function with a `$composer` parameter for one of its own and wraps it
// in a second restart group, whose restart then no longer matches the body's own.

internal fun Composer.b0(key: Int): Composer = startRestartGroup(key)

internal fun Composer.t(): RestartScopeSlot? = endRestartGroup()?.let(::RestartScopeSlot)

/** The restart scope of a group: assigning [d] installs the block that re-runs it. */
internal class RestartScopeSlot(private val scope: ScopeUpdateScope) {
    // The restart classes are Java Function2s over (Composer, Int).
    @Suppress("UNCHECKED_CAST")
    var d: Any
        get() = throw UnsupportedOperationException("write-only")
        set(value) = scope.updateScope(value as (Composer, Int) -> Unit)
}

/** Whether the body runs (the runtime takes the arguments in the other order). */
internal fun Composer.R(flags: Int, changed: Boolean): Boolean = shouldExecute(changed, flags)

internal fun Composer.U() = skipToGroupEnd()
internal fun Composer.O(): Any? = rememberedValue()
internal fun Composer.k0(value: Any?) = updateRememberedValue(value)
internal fun Composer.h(value: Any?): Boolean = changedInstance(value)
internal fun Composer.f(value: Any?): Boolean = changed(value)
internal fun Composer.d(value: Int): Boolean = changed(value)
internal fun Composer.e(value: Long): Boolean = changed(value)
internal fun Composer.g(value: Boolean): Boolean = changed(value)
internal fun <T> Composer.j(local: CompositionLocal<T>): T = consume(local)
internal fun Composer.l(): CompositionLocalMap = currentCompositionLocalMap
internal fun Composer.Z(key: Int) = startReplaceGroup(key)

/** Ends a node (true) or a replace group (false). */
internal fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
internal fun Composer.W() = startDefaults()
internal fun Composer.q() = endDefaults()
internal fun Composer.A(): Boolean = defaultsInvalid
internal fun Composer.d0() = startReusableNode()
internal fun <T> Composer.k(factory: () -> T) = createNode(factory)
internal fun Composer.n0() = useNode()
internal val Composer.S: Boolean get() = inserting

/** The composite key hash code (the overlay hashes it to an Int for the layout node). */
internal val Composer.T: Long get() = compositeKeyHashCode

/** The input mode flag of the overlay: true while keys (the D-pad) drive the UI. */
internal fun androidx.compose.ui.input.InputModeManager.a(): Boolean =
    inputMode == androidx.compose.ui.input.InputMode.Keyboard

/** The state read back from collectAsState; the overlay casts its value itself. */
internal typealias Y0_2 = androidx.compose.runtime.State<*>

/** The value of a state, read as the overlay's Java-style getValue() calls it. */
internal fun androidx.compose.runtime.State<*>.getValue(): Any? = value
