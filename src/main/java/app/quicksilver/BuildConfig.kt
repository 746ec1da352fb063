package app.quicksilver

/** Build settings of the update check. */
object BuildConfig {
    /**
     * The update feed; the system property quicksilver.updateFeedUrl points the app at another
     * feed (a test server, for example); it is read at each check.
     */
    val UPDATE_FEED_URL: String
        get() = System.getProperty("quicksilver.updateFeedUrl") ?: "https://update.example/androidtv/release/latest.json"
}
