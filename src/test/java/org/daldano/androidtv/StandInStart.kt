package org.daldano.androidtv

import android.content.Intent
import android.media.MediaCodecInfo
import android.media.MediaFormat
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil
import java.io.File
import java.time.Duration
import org.daldano.androidtv.ui.startup.StartupActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.MediaCodecInfoBuilder
import org.robolectric.shadows.ShadowMediaCodec
import org.robolectric.shadows.ShadowMediaCodecList
import stubs.StubServers

/** The stand-in servers as the tests that start the program run them. */
object StandInStart {
    /**
     * Starts the stand-in servers on [data] and points the app at them. The built-in address
     * (app.ServerUrls) is read once per process, so they start where an earlier class put it.
     */
    fun startServers(data: File = File("stubs/data")): StubServers.Running =
        StubServers.start(data, System.getProperty("quicksilver.serverUrl")?.substringAfterLast(':')?.toInt() ?: 0)
            .also { System.setProperty("quicksilver.serverUrl", it.mediaUrl) }

    /**
     * An H.264 decoder on the device, as a TV has (Robolectric's has none): H.264 files then play
     * direct, and the player can render a live stream.
     */
    fun addVideoDecoder() {
        val format = MediaFormat().apply { setString(MediaFormat.KEY_MIME, "video/avc") }
        val levels = listOf(1, 2, 8, 0x10000).map { MediaCodecInfo.CodecProfileLevel().apply { profile = it; level = 0x20000 } }
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("stub.avc.decoder").setIsEncoder(false).setCapabilities(
            MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setMediaFormat(format).setIsEncoder(false)
                .setProfileLevels(levels.toTypedArray()).setColorFormats(intArrayOf(MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible)).build(),
        ).build())
        ShadowMediaCodec.addDecoder("stub.avc.decoder", ShadowMediaCodec.CodecConfig(100_000, 100_000) { input, output ->
            val bytes = ByteArray(minOf(input.remaining(), output.remaining()))
            input.get(bytes)
            output.put(bytes)
        })
        MediaCodecUtil.clearDecoderInfoCache()
    }

    /**
     * Signs [user] in on the launcher activity's sign-in screen and returns the intent it then
     * starts (MainActivity's, with what the start hands on).
     */
    fun signIn(user: String = "alice", password: String = "alice-pass"): Intent = Robolectric.buildActivity(StartupActivity::class.java).setup().use { controller ->
        val activity = controller.get()
        activity.findViewById<EditText>(R.id.email)!!.setText(user)
        activity.findViewById<EditText>(R.id.password)!!.setText(password)
        activity.findViewById<Button>(R.id.login_submit_button)!!.performClick()
        // the sign-in runs on IO against the stand-in server; the main looper takes its result
        val deadline = System.nanoTime() + 60_000_000_000L
        var started: Intent? = null
        while (shadowOf(activity).nextStartedActivity.also { started = it } == null) {
            if (System.nanoTime() >= deadline) fail("Timed out waiting for sign-in")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            Thread.sleep(10)
        }
        started!!
    }
}
