package app.notification

import android.app.PendingIntent

/** The activity that a tap on the media notification (or the session) opens. */
class SessionActivity(val pendingIntent: PendingIntent)
