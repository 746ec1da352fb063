// Starts the three stand-ins the app talks to (they replace servers that can't be had here):
// the media server (MediaServer.kt), the Xtream-style IPTV provider (IptvServer.kt) and the update
// feed (UpdateServer.kt), all on 127.0.0.1 and all reading stubs/data.
//
// Command line: java -cp <classes + kotlin-stdlib + kotlinx-serialization-json> stubs.StubServersKt
//   [mediaPort [iptvPort [updatePort]]] (or -Dstubs.mediaPort= -Dstubs.iptvPort= -Dstubs.updatePort=,
//   defaults 8096/8097/8098; 0 picks a free port) and -Dstubs.data=<dir> (default: stubs/data).
// In-process: StubServers.start(dataDir) returns a Running with the three base URLs and close().
package stubs

import java.io.File
import javax.net.ssl.HttpsURLConnection

object StubServers {
    class Running(val media: MediaServer, val iptv: IptvServer, val update: UpdateServer) : AutoCloseable {
        val mediaUrl get() = media.baseUrl
        val iptvUrl get() = iptv.baseUrl
        val updateUrl get() = update.baseUrl
        /** The URL to give the app as its update feed. */
        val updateManifestUrl get() = update.manifestUrl
        override fun close() { media.close(); iptv.close(); update.close() }
    }

    @JvmStatic @JvmOverloads
    fun start(dataDir: File = File("stubs/data"), mediaPort: Int = 0, iptvPort: Int = 0, updatePort: Int = 0): Running {
        val iptv = IptvServer(dataDir, iptvPort)
        val update = try { UpdateServer(dataDir, updatePort) } catch (e: Exception) { iptv.close(); throw e }
        val media = try { MediaServer(dataDir, mediaPort) { iptv.baseUrl } } catch (e: Exception) { iptv.close(); update.close(); throw e }
        return Running(media, iptv, update)
    }

    /** Makes HttpsURLConnection in this JVM trust the update feed's self-signed certificate. */
    @JvmStatic
    fun trustStubCertificate(running: Running) {
        HttpsURLConnection.setDefaultSSLSocketFactory(running.update.sslContext(false).socketFactory)
    }
}

fun main(args: Array<String>) {
    fun port(i: Int, prop: String, def: Int) = args.getOrNull(i)?.toInt() ?: System.getProperty(prop)?.toInt() ?: def
    val data = File(System.getProperty("stubs.data") ?: "stubs/data")
    require(data.isDirectory) { "No data folder at ${data.absolutePath}; run from the project root or set -Dstubs.data" }
    val running = StubServers.start(data, port(0, "stubs.mediaPort", 8096), port(1, "stubs.iptvPort", 8097), port(2, "stubs.updatePort", 8098))
    println("media  ${running.mediaUrl}")
    println("iptv   ${running.iptvUrl}")
    println("update ${running.updateManifestUrl}")
    Runtime.getRuntime().addShutdownHook(Thread { running.close() })
    Thread.currentThread().join()
}
