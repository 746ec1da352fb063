/*
 * Turns a regex MatchResult into replacement text by one of three rules picked by kind. Any other
 * kind throws IllegalArgumentException.
 */
package app.util

internal class RedactionMapper(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(p: Any?): Any? {
        val p0 = p
        return when (kind) {
            // Keeps groups 1 and 2 and drops the rest of the match for the marker.
            10 -> (p0 as MatchResult).groupValues[1] + p0.groupValues[2] + "[redacted]"
            11 -> run {
                val head = (p0 as MatchResult).groupValues[1]
                val separator = p0.groupValues[2]
                val value = p0.groupValues[3]
                // Keeps the value's quoting while hiding its content.
                head + separator + when {
                    // Checked before the plain quote test, so an escaped value like \"abc\"
                    // becomes \"[redacted]\" with both escapes kept.
                    value.startsWith("\\\"") -> "\\\"[redacted]\\\""
                    value.startsWith("\"") || value.startsWith("'") -> "${value[0]}[redacted]${value[0]}"
                    else -> "[redacted]"
                }
            }
            12 -> run {
                val match = p0 as MatchResult
                val s = match.value
                val d = s.count { it.isDigit() }
                // Digit-heavy or mixed-case matches are treated as tokens.
                if (d == 0) {
                    match.value
                } else {
                    // Example: "ab12" has 2 digits and 2*5 = 10 >= 4, so it becomes a token.
                    // "version2x" has 1 digit, 5 < 9, and is all lowercase, so it is kept.
                    if (d * 5 >= s.length || (s.any { it.isUpperCase() } && s.any { it.isLowerCase() })) {
                        "[token]"
                    } else {
                        match.value
                    }
                }
            }
            else -> throw IllegalArgumentException("RedactionMapper kind $kind")
        }
    }
}
