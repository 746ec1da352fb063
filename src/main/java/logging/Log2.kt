package logging

import timber.log.Timber

/**
 * The app's logger object; every member hands its message on to Timber.
 */
object Log2 {
    fun debug(message: String) = Timber.d(message)

    fun d(error: Throwable, message: String) = Timber.d(error, message)

    fun log(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)

    fun warn(error: Throwable, message: String) = Timber.w(error, message)

    fun error(error: Throwable, message: String) = Timber.e(error, message)
}
