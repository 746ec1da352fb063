package input

import androidx.compose.ui.input.key.Key as ComposeKey

/** Compose's keys as the guide's Java key handlers compare them (Compose's own members have mangled names there). */
object Key {
    @JvmField val Back: Long = ComposeKey.Back.keyCode

    @JvmField val Enter: Long = ComposeKey.Enter.keyCode

    /** Whether the packed keys [key] and [other] (Key_androidKt.Key of a key code) are the same key. */
    @JvmStatic
    fun matches(key: Long, other: Long): Boolean = ComposeKey(key) == ComposeKey(other)
}
