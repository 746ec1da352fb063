package app.logging

/** Masks the query values and the path segments of URLs before they are logged. */
object UrlRedactor {
    /** A query parameter's value. */
    val queryRegex = Regex("([?&][^=&#]+=)[^&#]*")
    /** A path segment after the host. */
    val pathRegex = Regex("(?<=[^/:])/[^/?#]+")

    fun maskQuery(match: MatchResult): String = match.groupValues[1] + "***"

    fun maskPath(match: MatchResult): String = "/***"
}
