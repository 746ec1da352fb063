/*
 * Checks a remote update feed, downloads the offered APK into the app cache and posts a
 * notification that opens the system installer for it. checkForUpdate drives the whole path under
 * a mutex. fetchFeed reads the manifest, UpdateChecker decides on it, downloadAndVerify streams,
 * hashes and inspects the package, and notifyUpdateReady records it in shared preferences and
 * notifies. Both network requests go through openFollowingRedirects, which requires https on every
 * hop.
 */
package app.quicksilver

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import androidx.core.content.edit
import notifications.UpdateNotificationChannel
import org.daldano.androidtv.R
import timber.log.Timber
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

/** Downloads Quicksilver's Android TV update and asks Android to install it. */
class ApkUpdater(private val context: Context) {
    /**
     * Runs one update check at a time, so two callers never write the same .partial file or clean
     * the cache directory under each other.
     */
    private val lock = Mutex()

    /**
     * A feed failure of either caught kind, or a null manifest, ends the check with at most a log
     * line. Other exceptions from fetchFeed reach the caller.
     */
    suspend fun checkForUpdate(): Unit = lock.withLock {
        val manifest = try {
            fetchFeed()
        } catch (e: IOException) {
            Timber.w(e, "Failed to check the Quicksilver Android TV update feed")
            return@withLock
        } catch (e: IllegalStateException) {
            Timber.w(e, "Failed to check the Quicksilver Android TV update feed")
            return@withLock
        } ?: return@withLock
        when (val decision = UpdateChecker.checkManifest(manifest)) {
            is Accept -> {
                val apk = try {
                    // Runs on the IO dispatcher because downloading, hashing and parsing the
                    // package all block. Any exception, including a failed check, is logged and
                    // becomes null.
                    withContext(Dispatchers.IO) { downloadAndVerify(decision.manifest, decision.versionCode) }
                } catch (e: Exception) {
                    Timber.w(e, "Failed to download Quicksilver Android TV update ${decision.manifest.version}")
                    null
                }
                if (apk != null) {
                    // Deletes every other file in apk-updates, so older packages and stray partial
                    // files go and only the package being offered stays cached.
                    apk.parentFile?.listFiles()?.filter { it != apk }?.forEach { it.delete() }
                    notifyUpdateReady(decision.manifest, decision.versionCode, apk)
                }
            }
            is Ignore -> Timber.i("No Quicksilver Android TV update: %s", decision.reason)
        }
    }

    private suspend fun fetchFeed(): UpdateManifest? = withContext(Dispatchers.IO) {
        (openFollowingRedirects(BuildConfig.UPDATE_FEED_URL, 15_000, 15_000)).let { connection ->
            try {
                val code = connection.responseCode
                if (code !in 200..299) throw IllegalStateException("The update feed returned HTTP $code")
                // contentLengthLong is -1 when the server sends no length, so this only rejects a
                // declared size above 262144 bytes. The same limit is passed to readBoundedText
                // for the actual read.
                if (connection.contentLengthLong > 256 * 1024) throw IllegalStateException("The update feed is too large")
                connection.inputStream.use { parseManifest(it.readBoundedText(256 * 1024)) }
            } finally {
                connection.disconnect()
            }
        }
    }

    /**
     * Downloads to a .partial file and renames it to the final name only after the size, SHA-256
     * and APK checks pass, so a file under the final name has passed them all. For version V and
     * versionCode 7 the names are quicksilver-V-7.apk and quicksilver-V-7.apk.partial.
     */
    private fun downloadAndVerify(manifest: UpdateManifest, versionCode: Long): File {
        val directory = File(context.cacheDir, "apk-updates").apply { mkdirs() }
        val target = File(directory, "quicksilver-${manifest.version}-$versionCode.apk")
        val partial = File(directory, "${target.name}.partial")
        partial.delete()
        // Holds the file to delete on failure. It is set to null once the rename succeeds, so the
        // catch below leaves the finished package alone.
        var downloaded: File? = partial
        try {
            (openFollowingRedirects(manifest.url, 20_000, 30_000)).let { connection ->
                try {
                    val code = connection.responseCode
                    if (code !in 200..299) throw IllegalStateException("The package download returned HTTP $code")
                    if (connection.contentLengthLong > UpdateChecker.MAX_APK_BYTES) throw IllegalStateException("The update package is too large")
                    // Counts bytes as they arrive, since a server may send no Content-Length or a
                    // wrong one. The copy aborts as soon as the total passes MAX_APK_BYTES.
                    var bytes = 0L
                    connection.inputStream.use { input ->
                        partial.outputStream().use { output ->
                            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                            while (true) {
                                val read = input.read(buffer)
                                if (read < 0) break
                                bytes += read
                                if (bytes > UpdateChecker.MAX_APK_BYTES) throw IllegalStateException("The update package is too large")
                                output.write(buffer, 0, read)
                            }
                        }
                    }
                    if (bytes <= 0) throw IllegalArgumentException("The downloaded update package is empty")
                } finally {
                    connection.disconnect()
                }
            }
            val actual = partial.fileSha256()
            // hex() yields lowercase digits, so the comparison ignores case and still accepts a
            // feed that writes the hash in uppercase.
            if (!actual.equals(manifest.sha256, ignoreCase = true)) throw IllegalStateException("The update package SHA-256 did not match the feed")
            verifyApk(partial, versionCode)
            if (target.exists() && !target.delete()) throw IllegalStateException("Failed to replace the existing update package")
            if (!partial.renameTo(target)) throw IllegalStateException("Failed to finish the update package download")
            downloaded = null
            return target
        } catch (t: Throwable) {
            downloaded?.delete()
            throw t
        }
    }

    /**
     * Follows redirects by hand so the https check runs on every hop, not just on the first URL.
     * With five redirect codes the loop makes at most six requests: five redirects are followed,
     * and a sixth redirect response throws. The returned connection has already sent its request,
     * and the caller has to disconnect it.
     */
    private fun openFollowingRedirects(firstUrl: String, connectTimeout: Int, readTimeout: Int): HttpURLConnection {
        var url = URL(firstUrl)
        repeat(redirectCodes.size + 1) { redirectIndex ->
            if (!UpdateChecker.isHttpsUrl(url.toString())) throw IllegalStateException("Update URL must use https")
            val connection = (url.openConnection() as HttpURLConnection).apply {
                instanceFollowRedirects = false
                this.connectTimeout = connectTimeout
                this.readTimeout = readTimeout
                requestMethod = "GET"
                useCaches = false
            }
            val code = connection.responseCode
            if (code !in redirectCodes) return connection
            val location = connection.getHeaderField("Location")
            connection.disconnect()
            if (location == null) throw IllegalStateException("Update redirect has no Location")
            if (redirectIndex >= redirectCodes.size) throw IllegalStateException("Too many update redirects")
            // Resolves Location against the current URL, so a relative value such as
            // /files/app.apk keeps the current scheme and host.
            url = URL(url, location)
        }
        throw IllegalStateException("Too many update redirects")
    }

    /**
     * Accepts the file only if all of these hold: it parses as an APK for this same package, its
     * versionCode equals the one the feed gave, it is newer than the installed build, and its
     * signing certificate set is the same. With 41 installed and 42 from the feed, an APK
     * reporting 42 passes the version checks, while one reporting 41 fails the feed match.
     */
    private fun verifyApk(file: File, expectedVersionCode: Long) {
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) PackageManager.GET_SIGNING_CERTIFICATES else @Suppress("DEPRECATION") PackageManager.GET_SIGNATURES
        val apkInfo = context.packageManager.getPackageArchiveInfo(file.absolutePath, flags) ?: throw IllegalStateException("Downloaded file is not a valid APK")
        if (apkInfo.packageName != context.packageName) throw IllegalStateException("Update APK package name does not match")
        val installedInfo = context.packageManager.getPackageInfo(context.packageName, flags)
        val apkVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) apkInfo.longVersionCode else @Suppress("DEPRECATION") apkInfo.versionCode.toLong()
        val installedVersionCode = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) installedInfo.longVersionCode else @Suppress("DEPRECATION") installedInfo.versionCode.toLong()
        if (apkVersionCode != expectedVersionCode) throw IllegalStateException("Update APK versionCode $apkVersionCode does not match the feed")
        if (apkVersionCode <= installedVersionCode) throw IllegalStateException("Update APK version is not newer than the installed app")
        val apkDigests = apkInfo.signingCertificateDigests()
        if (apkDigests != installedInfo.signingCertificateDigests()) throw IllegalStateException("Update APK signing certificate does not match")
    }

    /**
     * On API 28 and later, a package with several signers yields its current signers, and a
     * single-signer package yields its certificate history. Each certificate is hashed with
     * SHA-256 and the hashes are compared as a set, so order does not matter. A null array becomes
     * an empty set.
     */
    @Suppress("DEPRECATION")
    private fun PackageInfo.signingCertificateDigests(): Set<String> {
        val signatures = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val signing = signingInfo
            if (signing?.hasMultipleSigners() == true) signing.apkContentsSigners else signing?.signingCertificateHistory
        } else this.signatures
        return signatures.orEmpty().map { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()).hex() }.toSet()
    }

    /**
     * Saves path, version and versionCode on every call. The notification is posted only when that
     * version and path were not already the stored pending pair, so repeated checks for the same
     * package stay silent.
     */
    private fun notifyUpdateReady(manifest: UpdateManifest, versionCode: Long, apk: File) {
        val preferences = context.getSharedPreferences("quicksilver_update", Context.MODE_PRIVATE)
        val alreadyPending = preferences.getString("pending_version", null) == manifest.version &&
            preferences.getString("pending_apk_path", null) == apk.absolutePath
        preferences.edit {
            putString("pending_apk_path", apk.absolutePath)
            putString("pending_version", manifest.version)
            putLong("pending_version_code", versionCode)
        }
        if (alreadyPending) return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.createNotificationChannel(UpdateNotificationChannel.create())
        }
        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(apk.getUriForFile(), "application/vnd.android.package-archive")
            // The grant flag lets the installer read the FileProvider content URI. The new-task
            // flag is needed to start an activity from a non-activity context.
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        // A mutability flag is mandatory when targeting API 31 and later. FLAG_UPDATE_CURRENT
        // refreshes a matching pending intent instead of keeping its old contents.
        val pending = PendingIntent.getActivity(
            context,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        val notification = NotificationCompat.Builder(context, "quicksilver_updates")
            .setSmallIcon(R.drawable.ic_settings)
            .setContentTitle("Quicksilver update ready")
            .setContentText("Version ${manifest.version} is ready to install")
            .setContentIntent(pending)
            .addAction(0, "Install", pending)
            .setAutoCancel(true)
            .build()
        val notificationManager = NotificationManagerCompat.from(context)
        // When notifications are disabled, the pending entries saved above are kept and only the
        // notification is skipped.
        if (notificationManager.areNotificationsEnabled()) {
            notificationManager.notify(42001, notification)
        } else {
            Timber.i("Update notification permission is unavailable; the foreground update prompt will be used")
        }
    }

    private fun File.getUriForFile(): Uri {
        // The authority must match a FileProvider declared for this package, and the cache path
        // must be one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(context, "${context.packageName}.quicksilver.updateprovider", this)
    }

    /**
     * Gives two lowercase digits per byte, with negative bytes formatted unsigned: 0x0A gives 0a
     * and -1 gives ff, so a SHA-256 digest becomes 64 characters.
     */
    private fun ByteArray.hex(): String = joinToString("") { "%02x".format(it) }

    private fun File.fileSha256(): String {
        val digest = MessageDigest.getInstance("SHA-256")
        inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        return digest.digest().hex()
    }

    companion object {
        private val redirectCodes = setOf(
            HttpURLConnection.HTTP_MOVED_PERM, HttpURLConnection.HTTP_MOVED_TEMP,
            HttpURLConnection.HTTP_SEE_OTHER, 307, 308,
        )
        private val sha256Pattern = Regex("^[0-9a-fA-F]{64}$")
        private val pendingKeys = listOf("pending_apk_path", "pending_version", "pending_version_code")
    }
}
