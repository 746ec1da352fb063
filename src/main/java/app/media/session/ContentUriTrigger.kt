/*
 * Value object pairing a content URI with a flag for whether descendant URIs also trigger,
 * compared by both fields.
 */
package app.media.session

import android.net.Uri

class ContentUriTrigger(
    val triggerForDescendants: Boolean,
    val uri: Uri
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as ContentUriTrigger
        if (uri != other.uri) return false
        return triggerForDescendants == other.triggerForDescendants
    }

    override fun hashCode(): Int {
        var result = uri.hashCode()
        // Combines both fields with the usual 31 multiplier, matching equals.
        result = 31 * result + triggerForDescendants.hashCode()
        return result
    }
}
