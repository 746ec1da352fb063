// Stands in for the update feed that src/main/java/app/quicksilver/ApkUpdater.kt reads: the
// manifest JSON (client, channel, version, versionCode, url, sha256, releaseNotes) and the package
// file it names. Reads stubs/data/update/manifest.json and the file beside it; url, sha256 and the
// size are computed from the real file on each request, unless the manifest gives them. The app
// accepts only https URLs, so the feed speaks TLS with the self-signed certificate in
// stubs/data/update/tls.p12 (see trustAll / StubServers.trustStubCertificate) and falls back to
// plain http when that keystore is absent.
package stubs

import com.sun.net.httpserver.HttpsConfigurator
import com.sun.net.httpserver.HttpsServer
import kotlinx.serialization.json.*
import java.io.File
import java.net.InetSocketAddress
import java.security.KeyStore
import java.security.cert.X509Certificate
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory

class UpdateServer(private val dataDir: File, port: Int) {
    private val dir = File(dataDir, "update")
    private val keystore = File(dir, "tls.p12")
    private val server = if (keystore.isFile) {
        HttpsServer.create(InetSocketAddress("127.0.0.1", port), 0).apply { httpsConfigurator = HttpsConfigurator(sslContext(true)) }
    } else bind(port)
    val baseUrl = "${if (keystore.isFile) "https" else "http"}://127.0.0.1:${server.address.port}"
    val manifestUrl = "$baseUrl/androidtv/manifest.json"
    private val pool = server.serve(routes()) { e -> jsonRes(obj("error" to e.message), e.status) }
    fun close() { server.stop(0); pool.shutdownNow() }

    /** With [serverSide], the context serves the keystore's key; otherwise it trusts its certificate. */
    fun sslContext(serverSide: Boolean): SSLContext {
        val ks = KeyStore.getInstance("PKCS12").apply { keystore.inputStream().use { load(it, PASS) } }
        return SSLContext.getInstance("TLS").apply {
            if (serverSide) init(KeyManagerFactory.getInstance("SunX509").apply { init(ks, PASS) }.keyManagers, null, null)
            else {
                val trust = KeyStore.getInstance(KeyStore.getDefaultType()).apply { load(null, null) }
                trust.setCertificateEntry("stub", ks.getCertificate("stub") as X509Certificate)
                init(null, TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm()).apply { init(trust) }.trustManagers, null)
            }
        }
    }

    private fun routes() = Router().apply {
        on("GET", "/(?:androidtv/)?(?:manifest|update)\\.json") { _, _ ->
            val m = readJson(File(dir, "manifest.json")).jsonObject
            val file = File(dir, m.str("file") ?: throw HttpError(500, "internal", "manifest.json names no file"))
            if (!file.isFile) throw HttpError(500, "internal", "${file.name} is missing")
            jsonRes(JsonObject(mapOf("url" to js("$baseUrl/files/${file.name}"),
                "sha256" to js(sha256Hex(file.readBytes())), "sizeBytes" to js(file.length())) + m.without("file")))
        }
        on("GET", "/files/([^/]+)") { req, g ->
            val f = File(dir, g[0]).takeIf { it.parentFile == dir && g[0] != "manifest.json" && !g[0].startsWith("tls") }
                ?: throw HttpError(404, "not_found", "No such file")
            fileRes(req, f, "application/vnd.android.package-archive")
        }
    }

    private companion object { val PASS = "stubpass".toCharArray() }
}
