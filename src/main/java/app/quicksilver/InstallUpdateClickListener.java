/*
 * Dialog button handler that either sends the user to this app's unknown-sources setting or, when
 * installs are allowed, clears the pending-update preference keys and opens the APK with the
 * package-archive VIEW intent. The dismiss callback runs in both cases.
 */
package app.quicksilver;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;

import java.io.File;
import java.util.Iterator;

import app.media.misc.MultiActionFunction;
import org.daldano.androidtv.ui.browsing.MainActivity;

/**
 * Installs the downloaded APK, or first opens the unknown-sources setting when installs are not
 * allowed yet.
 */
public final class InstallUpdateClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;

    public final SharedPreferences prefs;

    public final MultiActionFunction onDismiss;

    public final File apkFile;

    public final ApkUpdater updateManager;

    public final void onClick(DialogInterface dialogInterface, int i3) {
        ApkUpdater apkUpdater = this.updateManager;
        Context context;
        // canRequestPackageInstalls exists only from API 26, so older devices go straight to the
        // install branch. When permission is missing nothing is installed and the pending keys
        // stay, so a later click can retry.
        if (Build.VERSION.SDK_INT >= 26 && !(context = apkUpdater.context).getPackageManager().canRequestPackageInstalls()) {
            this.activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES", Uri.parse("package:" + context.getPackageName())));
        } else {
            SharedPreferences.Editor edit = this.prefs.edit();
            // Each key listed in ApkUpdater.pendingKeys is removed in one editor and applied
            // before the installer is launched.
            Iterator it = ApkUpdater.pendingKeys.iterator();
            while (it.hasNext()) {
                edit.remove((String) it.next());
            }
            edit.apply();
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setDataAndType(apkUpdater.getUriForFile2(this.apkFile), "application/vnd.android.package-archive");
            // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the receiving app read
            // the URI produced by getUriForFile2.
            intent.addFlags(1);
            this.activity.startActivity(intent);
        }
        // Runs after either branch, including when only the settings screen was opened.
        this.onDismiss.invoke();
    }

    public InstallUpdateClickListener(ApkUpdater apkUpdater, MainActivity mainActivity, SharedPreferences sharedPreferences, MultiActionFunction multiActionFunction, File file) {
        this.updateManager = apkUpdater;
        this.activity = mainActivity;
        this.prefs = sharedPreferences;
        this.onDismiss = multiActionFunction;
        this.apkFile = file;
    }
}
