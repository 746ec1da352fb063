/*
 * Routes the app's logging through Timber. Logger maps each level, with or without a Throwable, to
 * the matching Timber call and forwards the format arguments. Log2 holds one shared Logger and
 * exposes it and its calls as static members for Java. Several Log2 names reach the same level: e,
 * exception and logError all log at error, and both d overloads and logDebug log at debug.
 */
package app.logging

import timber.log.Timber

/** The app's log, written through Timber; the message formats are String.format patterns. */
class Logger {
    fun debug(message: String, vararg args: Any?) = Timber.d(message, *args)
    fun debug(error: Throwable, message: String, vararg args: Any?) = Timber.d(error, message, *args)
    fun info(message: String, vararg args: Any?) = Timber.i(message, *args)
    fun warn(message: String, vararg args: Any?) = Timber.w(message, *args)
    fun warn(error: Throwable, message: String, vararg args: Any?) = Timber.w(error, message, *args)
    fun error(message: String, vararg args: Any?) = Timber.e(message, *args)
    fun error(error: Throwable, message: String, vararg args: Any?) = Timber.e(error, message, *args)
}

object Log2 {
    /**
     * One instance for the whole process, created when Log2 is first used and read by every Log2
     * method.
     */
    @JvmField
    val logger = Logger()

    @JvmStatic
    fun d(error: Throwable, message: String, vararg args: Any?) = logger.debug(error, message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any?) = logger.error(message, *args)

    @JvmStatic
    fun info(message: String, vararg args: Any?) = logger.info(message, *args)

    @JvmStatic
    fun warn(message: String, vararg args: Any?) = logger.warn(message, *args)

    @JvmStatic
    fun exception(error: Throwable, message: String, vararg args: Any?) = logger.error(error, message, *args)

    /**
     * Passes no format arguments, unlike exception and e, which log at the same level with a
     * Throwable.
     */
    @JvmStatic
    fun logError(error: Throwable, message: String) = logger.error(error, message)

    @JvmStatic
    fun logDebug(error: Throwable, message: String) = logger.debug(error, message)

    @JvmStatic
    fun e(error: Throwable, message: String, vararg args: Any?) = logger.error(error, message, *args)

    @JvmStatic
    fun w(error: Throwable, message: String, vararg args: Any?) = logger.warn(error, message, *args)

    @JvmStatic
    fun d(message: String, vararg args: Any?) = logger.debug(message, *args)
}
