/*
 * Masks sensitive substrings in free text by applying a fixed sequence of regex replacements, then
 * truncating to a maximum length. Some steps insert fixed tags such as [url], and the others hand
 * each match to a RedactionMapper.
 */
package api;

import kotlin.jvm.functions.Function1;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import app.util.RedactionMapper;

public abstract class SensitiveDataRedactor {
    /**
     * Matches a scheme of 2–16 characters followed by "://", its JSON-escaped form ":\/\/", or the
     * URL-encoded "%3A%2F%2F". The match runs until whitespace, a quote or a bracket.
     */
    public static final Regex URL_PATTERN = new Regex("(?i)\\b[a-z][a-z0-9+.-]{1,15}(?:://|:\\\\/\\\\/|%3A%2F%2F)[^\\s\"'<>()\\[\\]{}]+");
    public static final Regex AUTH_HEADER_PATTERN = new Regex("(?i)\\b(authorization|bearer|basic)(\\s*[:=]?\\s*)(?:bearer\\s+|basic\\s+)?[A-Za-z0-9._~+/=-]{6,}");
    public static final Regex SECRET_PARAM_PATTERN = new Regex("(?i)([a-z0-9_.-]*(?:token|password|passwd|pwd|pass|secret|auth|apikey|api_key|key|session|cookie|sig|signature|user|username|login|credential)[a-z0-9_.-]*)(\\\\?[\"']?\\s*[:=]\\s*)(\\\\\"(?:[^\\\\]|\\\\[^\"])*?\\\\\"|\"(?:[^\"\\\\]|\\\\.)*\"|'(?:[^'\\\\]|\\\\.)*'|[^\\s\"'&,;}\\])\\\\]+)");
    public static final Regex QUERY_PATTERN = new Regex("\\?[^\\s\"'<>]*=[^\\s\"'<>]*");
    public static final Regex EMAIL_PATTERN = new Regex("(?i)\\b[a-z0-9._%+-]+@[a-z0-9.-]+\\.[a-z]{2,}\\b");
    public static final Regex IP_PATTERN = new Regex("\\b(?:\\d{1,3}\\.){3}\\d{1,3}(?::\\d{1,5})?\\b");
    public static final Regex LONG_TOKEN_PATTERN = new Regex("[A-Za-z0-9+/_=-]{24,}");

    // Masks URLs, credentials, query strings, e-mail and IP addresses and long tokens.
    public static String redact(String str, int i) {
        if (str == null) {
            return null;
        }
        if (str.length() != 0) {
            // URLs go first, so a whole address becomes one [url] tag and is not split apart by
            // the credential, query, e-mail and IP patterns below.
            String replace = URL_PATTERN.replace(str, "[url]");
            RedactionMapper redactionMapper = new RedactionMapper(10);
            String replace2 = AUTH_HEADER_PATTERN.replace(replace, (Function1) redactionMapper);
            RedactionMapper redactionMapper2 = new RedactionMapper(11);
            String replaceMapped = SECRET_PARAM_PATTERN.replace(replace2, (Function1) redactionMapper2);
            // Needs a "?" followed by text that contains "=". For example, "?a=1&b=2" becomes
            // "?[query]".
            String replace3 = QUERY_PATTERN.replace(replaceMapped, "?[query]");
            String replace4 = EMAIL_PATTERN.replace(replace3, "[email]");
            String replace5 = IP_PATTERN.replace(replace4, "[ip]");
            RedactionMapper redactionMapper3 = new RedactionMapper(12);
            // Runs last. Tags inserted earlier contain brackets, which lie outside this pattern's
            // character class, so those tags are left intact.
            str = LONG_TOKEN_PATTERN.replace(replace5, (Function1) redactionMapper3);
        }
        // Truncation happens after redaction, so a match cut off by the limit has already been
        // masked. An empty input skips every replacement. A negative i makes take throw.
        return StringsKt.take(str, i);
    }
}
