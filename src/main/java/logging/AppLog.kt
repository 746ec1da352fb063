/*
 * Info and warning logging through Timber, with a message only.
 */
package logging

import timber.log.Timber

object AppLog {
    fun info(message: String) = Timber.i(message)

    fun warn(message: String) = Timber.w(message)
}
