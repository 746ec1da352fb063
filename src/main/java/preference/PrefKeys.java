package preference;

import app.prefs.keys.ParameterDefinition;

import kotlin.jvm.internal.Reflection;

/**
 * Keys of the update notices: whether to look for beta releases, and the version whose beta
 * notice the user has already seen.
 */
public final class PrefKeys {
    public static final ParameterDefinition checkForBeta = new ParameterDefinition("pref_check_for_beta", false, Reflection.getOrCreateKotlinClass(Boolean.class));
    public static final ParameterDefinition skippedUpdate = new ParameterDefinition("pref_skipped_update", "", Reflection.getOrCreateKotlinClass(String.class));

    private PrefKeys() {
    }
}
