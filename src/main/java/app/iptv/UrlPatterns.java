/*
 * Case-insensitive match of an http or https address that runs up to whitespace, an angle bracket
 * or a double quote.
 */
package app.iptv;

import kotlin.text.Regex;
public abstract class UrlPatterns {
    public static final Regex URL_REGEX = new Regex("(?i)https?://[^\\s<>\\\"]+");
}
