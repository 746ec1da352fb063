package app.format

/** Formats a playback time as H:MM:SS, or M:SS under an hour; negative times count as zero. */
object DurationFormat {
    @JvmStatic
    fun format(millis: Long): String {
        val totalSeconds = maxOf(millis, 0L) / 1000L
        val hours = totalSeconds / 3600L
        val minutes = totalSeconds % 3600L / 60L
        val seconds = totalSeconds % 60L
        return if (hours > 0L) {
            "%d:%02d:%02d".format(hours, minutes, seconds)
        } else {
            "%d:%02d".format(minutes, seconds)
        }
    }
}
