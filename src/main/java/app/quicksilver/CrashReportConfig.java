/*
 * Collects the collaborators that crash reporting needs and settles a device model name once, at
 * construction.
 */
package app.quicksilver;

import android.os.Build;

import app.auth.AuthenticationStore;
import app.auth.Logger;
import app.di.ClientConfig;
import kotlin.text.StringsKt;

public final class CrashReportConfig {
    public final SessionManager api;
    public final AuthenticationStore preferences;
    public final SessionManager2 session;
    public final ClientConfig logger;
    public final String deviceModel;

    public CrashReportConfig(SessionManager sessionManager, AuthenticationStore authenticationStore, Logger logger, SessionManager2 sessionManager2, ClientConfig clientConfig) {
        this.api = sessionManager;
        this.preferences = authenticationStore;
        this.session = sessionManager2;
        this.logger = clientConfig;
        String model = Build.MODEL;
        // Build.MODEL is used only when it is non-null and non-blank; null, empty or
        // whitespace-only values fall back to the fixed label, so deviceModel is never null or
        // blank.
        if (model != null) {
            if (StringsKt.isBlank(model)) {
                model = null;
            }
            if (model == null) {
                model = "Android TV";
            }
        } else {
            model = "Android TV";
        }
        this.deviceModel = model;
    }
}
