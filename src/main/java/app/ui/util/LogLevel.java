/*
 * Constants are declared so that ordinal order rises from Verbose to Error.
 */
package app.ui.util;

/**
 * Log levels.
 */
public enum LogLevel {
    Verbose,
    Debug,
    Info,
    Warn,
    Error
}
