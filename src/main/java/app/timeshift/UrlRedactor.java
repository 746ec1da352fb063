/*
 * Regular expressions matching authorization values, credential-like name and value pairs, scheme
 * URLs, slash-separated paths and runs of whitespace. In both name patterns, group 1 captures the
 * name and group 2 the value, quoted or bare up to whitespace, &, comma or semicolon.
 */
package app.timeshift;

import kotlin.text.Regex;

public abstract class UrlRedactor {
    public static final Regex authHeaderPattern = new Regex("(?i)\\b((?:proxy-)?authorization)\\s*[:=]\\s*(?:(?:bearer|basic|digest)\\s+)?(\"[^\"]*\"|'[^']*'|[^\\s&,;]+)");
    public static final Regex credentialPattern = new Regex("(?i)\\b(user(?:name)?|pass(?:word)?|token|auth\\w*|key|sig\\w*|secret|cookie|session\\w*)\\s*[:=]\\s*(\"[^\"]*\"|'[^']*'|[^\\s&,;]+)");
    public static final Regex urlPattern = new Regex("[A-Za-z][A-Za-z0-9+.-]*://\\S+");
    public static final Regex pathPattern = new Regex("\\S*/\\S*/\\S*");
    public static final Regex whitespacePattern = new Regex("\\s+");
}
