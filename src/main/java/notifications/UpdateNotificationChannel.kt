package notifications

import android.app.NotificationChannel
import android.app.NotificationManager

/** The notification channel of "update ready" notifications (Android O and later). */
object UpdateNotificationChannel {
    const val ID = "quicksilver_updates"

    /** Android O and later. */
    fun create(): NotificationChannel =
        NotificationChannel(ID, "App updates", NotificationManager.IMPORTANCE_DEFAULT).apply {
            description = "Tells when a new version is ready to install"
        }
}
