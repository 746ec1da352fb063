package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import app.media.detail.PreferenceDecoder;
import app.prefs.keys.ParameterDefinition;

import kotlin.jvm.internal.Reflection;

/**
 * The signed-in account: which server (Account) and user (User) the stored session belongs to,
 * kept in the "account" preferences so that the session is restored at the next start.
 */
public final class Logger extends PreferenceDecoder {
    public static final ParameterDefinition Account = new ParameterDefinition("account_id", "", Reflection.getOrCreateKotlinClass(String.class));
    public static final ParameterDefinition User = new ParameterDefinition("user_id", "", Reflection.getOrCreateKotlinClass(String.class));

    public final SharedPreferences preferences;

    public Logger(Context context) {
        this.preferences = context.getSharedPreferences("account", 0);
    }

    @Override
    public final Object getPreferenceValue(ParameterDefinition key) {
        return preferences.getString(key.key, (String) key.defaultValue);
    }

    @Override
    public final void putPreference(ParameterDefinition key, Object value) {
        preferences.edit().putString(key.key, (String) value).apply();
    }
}
