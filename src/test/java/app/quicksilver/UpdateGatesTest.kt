/*
 * Feeds hand-written manifest JSON through UpdateChecker's own decoder and checkManifest, then
 * checks the outcome of each gate. A passing feed gives an Accept with the expected version code,
 * and a failing one gives an Ignore whose reason names the gate that failed. Each case starts from
 * one valid feed and changes a single field, so the reason seen belongs to that field alone.
 */
package app.quicksilver

import kotlinx.serialization.KSerializer
import org.junit.Assert.assertEquals
import org.junit.Test

/** The gates of the self-update feed: client, channel, digest, https and the version. */
class UpdateGatesTest {
    /**
     * 64 hex characters, the length of a SHA-256 digest written in hex, so the default feed passes
     * the digest gate.
     */
    private val sha = "ab".repeat(32)

    @Suppress("UNCHECKED_CAST")
    private fun decide(json: String): UpdateResult = UpdateChecker.checkManifest(
        UpdateChecker.json.decodeFromString(UpdateManifest.Companion.serializer() as KSerializer<UpdateManifest>, json),
    )

    /**
     * The defaults make a feed that passes every gate; extra is pasted raw before the closing
     * brace, so it must begin with a comma.
     */
    private fun feed(version: String, extra: String = "", url: String = "https://u.example/a.apk", sha256: String = sha) =
        """{"client":"androidtv","channel":"release","version":"$version","url":"$url","sha256":"$sha256"$extra}"""

    /**
     * The cast to Ignore makes an unexpected Accept fail the test with a cast error.
     */
    private fun reason(result: UpdateResult) = (result as Ignore).reason

    @Test
    fun onlyANewerReleaseForThisClientIsAccepted() {
        assertEquals(100153L, (decide(feed("0.1.0-dev.153")) as Accept).versionCode)
        assertEquals(10203999L, (decide(feed("v1.2.3")) as Accept).versionCode)
        assertEquals("version 0.1.0-dev.152 is not newer", reason(decide(feed("0.1.0-dev.152"))))
        assertEquals("versionCode 100160 does not match version 0.1.0-dev.153", reason(decide(feed("0.1.0-dev.153", ""","versionCode":100160"""))))
        // a version that gives no code needs the feed's own code
        assertEquals("unparseable version nightly", reason(decide(feed("nightly"))))
        assertEquals(200000L, (decide(feed("nightly", ""","versionCode":200000""")) as Accept).versionCode)
    }

    @Test
    fun theFeedMustBeThisClientsReleaseWithADigestAndAnHttpsUrl() {
        assertEquals("client webos", reason(decide(feed("1.0.0").replace("androidtv", "webos"))))
        assertEquals("channel beta, expected release", reason(decide(feed("1.0.0").replace("release", "beta"))))
        assertEquals("invalid SHA-256 digest", reason(decide(feed("1.0.0", sha256 = "abc"))))
        assertEquals("download URL is not https", reason(decide(feed("1.0.0", url = "http://u.example/a.apk"))))
        // An https URL that carries a user name and password is refused with the same reason as
        // plain http.
        assertEquals("download URL is not https", reason(decide(feed("1.0.0", url = "https://me:pw@u.example/a.apk"))))
    }
}
