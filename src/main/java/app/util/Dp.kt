package app.util

import android.content.Context

/** This many dp in pixels on [context]'s display. */
fun Int.dp(context: Context): Int = DimenUtils.a(context, this)
