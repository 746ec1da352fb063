/*
 * Produces a verified release APK in the cache directory, named after the release version. It
 * first rejects a release whose sha256 fails sha256Pattern or whose url is not https. It then
 * tries to reuse an existing file, either through the fingerprint stored in the quicksilver_update
 * preferences or by rehashing it and rerunning verifyApk. Otherwise it streams the download into a
 * .download temp file under a byte cap, checks the hash and verifyApk, and renames the temp file
 * to the final name. On success the fingerprint is recorded so the next call can skip hashing, and
 * any failure is rethrown unchanged.
 */
package app.quicksilver;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;

import app.fonts.DataStringUtils;
import app.fonts.DataUtils;
import f5.Intrinsics;
import O4.Unit;

/**
 * Downloads the release APK into the cache directory and verifies it, or reuses a copy that was
 * already verified.
 */
public final class DownloadUpdateSuspend extends V4.j_2 implements e5.e_2 {
    public final long startedAtMs;
    public final ApkUpdater updateManager;

    public final UpdateManifest release;

    public final Object g(Object obj, Object obj2) {
        // f builds a fresh instance carrying the same updater, release and start time; o then runs
        // on that instance with Unit.
        return ((DownloadUpdateSuspend) f((T4.c_2) obj2, (v5.w_2) obj)).o(Unit.a);
    }

    public final Object o(Object result) {
        try {
            long startedAtMs = this.startedAtMs;
            ApkUpdater updateManager = this.updateManager;
            O4.a_2.f(result);
            Context appContext = updateManager.context;
            File cacheDir = appContext.getCacheDir();
            File directory = new File(cacheDir, "quicksilver-updates");
            directory.mkdirs();
            UpdateManifest release = this.release;
            String str = release.version;
            // One file per version, so version "2.1" is stored as quicksilver-androidtv-2.1.apk
            // and a new version never collides with an older file.
            String inputStream = "quicksilver-androidtv-" + str + ".apk";
            File file = new File(directory, inputStream);
            String a6 = release.sha256;
            // The digest is kept only if it passes sha256Pattern; otherwise it becomes null and
            // the next check throws before any file reuse or network access.
            if (!ApkUpdater.sha256Pattern.b(a6)) {
                a6 = null;
            }
            if (a6 == null) {
                throw new IllegalArgumentException("Release is missing a valid SHA-256 digest");
            }
            // This check runs before the reuse path, so even an existing, already verified file is
            // not returned for a non-https release.
            if (!UpdateChecker.isHttpsUrl(release.url)) {
                throw new IllegalStateException("Update URL must use https");
            }
            if (file.isFile()) {
                SharedPreferences sharedPreferences = appContext.getSharedPreferences("quicksilver_update", 0);
                String b9 = QuicksilverUtils.fileCacheKey(str, a6, file);
                String str2 = "verified_apk_fingerprint";
                // When the stored verified_apk_fingerprint passes the check against b9, the file
                // is returned without rehashing it or rerunning verifyApk.
                if (Intrinsics.a(sharedPreferences.getString(str2, null), b9)) {
                    U7.b_2.a.e(DataStringUtils.u("Reusing previously verified Quicksilver Android TV update ", str));
                    return file;
                }
                // Slow reuse path: the file is hashed in full and checked against the digest. On a
                // pass, verifyApk runs and the fingerprint is stored so the next call takes the
                // fast path; on a fail, control falls through to a fresh download that replaces
                // the file.
                String str3 = ApkUpdater.fileSha256(updateManager, file);
                if (n5.r_2.P(str3, a6)) {
                    ApkUpdater.verifyApk(updateManager, file, startedAtMs);
                    SharedPreferences.Editor edit = sharedPreferences.edit();
                    edit.putString(str2, b9);
                    edit.apply();
                    U7.b_2.a.e(DataStringUtils.u("Reusing verified Quicksilver Android TV update ", str));
                    return file;
                }
            }
            // Temp name such as quicksilver-androidtv-2.1.apk.download; any leftover from an
            // earlier attempt is removed first.
            String str5 = file.getName() + ".download";
            File file2 = new File(directory, str5);
            if (file2.exists()) {
                file2.delete();
            }
            HttpURLConnection connection = ApkUpdater.openFollowingRedirects(updateManager, release.url, 10000, 60000);
            try {
                int i3 = connection.getResponseCode();
                // Only 2xx codes are accepted; a 404, for example, throws "HTTP 404".
                if (200 > i3 || i3 >= 300) {
                    throw new IllegalStateException(("HTTP " + connection.getResponseCode()).toString());
                }
                // The cap of 157286400 bytes is applied twice: to the declared length before
                // reading (a negative length means unknown and is skipped) and to the running byte
                // count, because the header may be missing.
                long maximumBytes = 157286400;
                if (connection.getContentLengthLong() >= 0 && connection.getContentLengthLong() > maximumBytes) {
                    throw new IllegalStateException("Update APK is too large");
                }
                InputStream inputStream2 = connection.getInputStream();
                try {
                    FileOutputStream fileOutputStream = new FileOutputStream(file2);
                    try {
                        long downloadedBytes = 0;
                        byte[] buffer = new byte[8192];
                        while (true) {
                            int bytesRead = inputStream2.read(buffer);
                            if (bytesRead < 0) {
                                break;
                            }
                            downloadedBytes += (long) bytesRead;
                            // The check runs before write, so the temp file never holds more than
                            // the cap.
                            if (downloadedBytes > maximumBytes) {
                                throw new IllegalStateException("Update APK exceeds the download limit");
                            }
                            fileOutputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (Throwable th2) {
                        DataUtils.f(fileOutputStream, th2);
                        throw th2;
                    }
                    fileOutputStream.close();
                } catch (Throwable th) {
                    DataUtils.f(inputStream2, th);
                    throw th;
                }
                inputStream2.close();
            } finally {
                // Runs on every exit from the try, whether the download succeeded or threw.
                connection.disconnect();
            }
            // The temp file is hashed and checked before it is allowed to take the final name; a
            // mismatch reports both digests.
            String downloadedHash = ApkUpdater.fileSha256(updateManager, file2);
            if (!n5.r_2.P(downloadedHash, a6)) {
                String update = ("APK checksum mismatch: expected " + a6 + ", got " + downloadedHash).toString();
                throw new IllegalStateException(update);
            }
            ApkUpdater.verifyApk(updateManager, file2, startedAtMs);
            // renameTo is not guaranteed to replace an existing target, so the old file is deleted
            // first.
            if (file.exists()) {
                file.delete();
            }
            if (!file2.renameTo(file)) {
                throw new IllegalStateException("Unable to move downloaded APK into place");
            }
            // The fingerprint is computed from the renamed final file, matching what the fast
            // reuse path builds from the same file on the next call.
            SharedPreferences prefs = appContext.getSharedPreferences("quicksilver_update", 0);
            Intrinsics.d(prefs, "getSharedPreferences(...)");
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("verified_apk_fingerprint", QuicksilverUtils.fileCacheKey(str, a6, file));
            editor.apply();
            return file;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * The cast to the erased type parameter does nothing at runtime, so the original throwable,
     * including a checked one, propagates unwrapped; the return type lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * obj is ignored; only the continuation differs from this instance.
     */
    public final T4.c_2 f(T4.c_2 continuation, Object obj) {
        UpdateManifest release = this.release;
        long startedAtMs = this.startedAtMs;
        return new DownloadUpdateSuspend(this.updateManager, release, startedAtMs, continuation);
    }

    public DownloadUpdateSuspend(ApkUpdater apkUpdater, UpdateManifest updateManifest, long startedAtMs, T4.c_2 continuation) {
        super(2, continuation);
        this.updateManager = apkUpdater;
        this.release = updateManifest;
        this.startedAtMs = startedAtMs;
    }
}
