package app.iptv;

public abstract class UrlPatterns {
    /**
     * Matches http or https in any case. A match ends at whitespace, an angle bracket or a quote.
     */
    public static final n5.j_2 URL_REGEX = new n5.j_2("(?i)https?://[^\\s<>\\\"]+");
}
