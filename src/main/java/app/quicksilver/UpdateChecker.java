/*
 * Judges an update manifest. checkManifest derives a version code from the version string. It then
 * tests the client, channel, digest format, download URL and version code in that order. The first
 * failing test becomes an Ignore with its reason; otherwise an Accept carries the chosen code.
 * isHttpsUrl is its URL test.
 */
package app.quicksilver;

import app.coroutines.CoroutineScopes;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import app.lambdas.IndexedLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlinx.serialization.json.Json;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;

public abstract class UpdateChecker {
    /** The largest update package downloaded: 150 MiB. */
    public static final long MAX_APK_BYTES = 150L * 1024 * 1024;
    /**
     * Exactly 64 hex digits in either case, anchored at both ends.
     */
    public static final Regex SHA256_PATTERN = new Regex("^[0-9a-fA-F]{64}$");
    public static final Json json = CoroutineScopes.buildJson(new IndexedLambda(14));

    public static UpdateResult checkManifest(UpdateManifest manifest) {
        String channel = manifest.channel;
        String client = manifest.client;
        String version = manifest.version;
        Intrinsics.checkNotNullParameter(version, "version");
        // A leading lowercase v is dropped; the text up to the first hyphen is the release, and
        // the rest is the pre-release tag, which is empty when there is no hyphen.
        String unprefixed = StringsKt.removePrefix(version, (CharSequence) "v");
        String release = StringsKt.substringBefore(unprefixed, '-', unprefixed);
        String preRelease = StringsKt.substringAfter(unprefixed, '-', "");
        Iterable parts = StringsKt.split(release, new char[]{'.'}, false, 0);
        ArrayList numbers = new ArrayList(CollectionsKt.collectionSizeOrDefault(parts, 10));
        boolean allNumeric = true;
        Iterator iterator = parts.iterator();
        // Stops at the first part that isn't an int, as in 1.x.3, so no code is derived.
        while (iterator.hasNext()) {
            Integer number = StringsKt.toIntOrNull((String) iterator.next());
            if (number == null) {
                allNumeric = false;
                break;
            }
            numbers.add(number);
        }
        // major * 10^7 + minor * 10^5 + patch * 1000 + pre-release number (999 for a final release)
        Integer derivedCode = null;
        // A code is derived only for exactly three parts, each from 0 to 99.
        if (allNumeric && numbers.size() == 3) {
            boolean inRange = true;
            for (Object number : numbers) {
                int value = ((Number) number).intValue();
                if (value < 0 || value >= 100) {
                    inRange = false;
                    break;
                }
            }
            if (inRange) {
                Integer build;
                if (preRelease.length() == 0) {
                    build = 999;
                } else {
                    // Only the number after the tag's first dot counts: beta.4 gives 4, while rc
                    // or rc.x give null and no derived code; 999 and up are refused because 999
                    // marks a final release.
                    build = StringsKt.toIntOrNull(StringsKt.substringAfter(preRelease, '.', ""));
                    if (build != null && (build < 0 || build >= 999)) {
                        build = null;
                    }
                }
                if (build != null) {
                    int major = ((Number) numbers.get(0)).intValue();
                    int minor = ((Number) numbers.get(1)).intValue();
                    int patch = ((Number) numbers.get(2)).intValue();
                    // Example: v1.2.3 gives 10,000,000 + 200,000 + 3,000 + 999 = 10,203,999, and
                    // 1.2.3-beta.4 gives 10,203,004; the largest possible value, 999,999,999,
                    // still fits in an int.
                    derivedCode = major * 10000000 + minor * 100000 + patch * 1000 + build;
                }
            }
        }
        Long derivedVersionCode = null;
        if (derivedCode != null) {
            derivedVersionCode = (long) derivedCode.intValue();
        }
        Long versionCode = manifest.versionCode;
        // An explicit versionCode in the manifest wins; the derived one is only a fallback.
        if (versionCode == null) {
            versionCode = derivedVersionCode;
        }
        if (!Intrinsics.areEqual(client, "androidtv")) {
            return new Ignore(DataStringUtils.concat("client ", client));
        }
        // A missing channel fails this check too, since only the exact value release passes.
        if (!Intrinsics.areEqual(channel, "release")) {
            return new Ignore(StringBuilderHelper.concat("channel ", channel, ", expected release"));
        }
        if (!SHA256_PATTERN.matches(manifest.sha256)) {
            return new Ignore("invalid SHA-256 digest");
        }
        if (!isHttpsUrl(manifest.url)) {
            return new Ignore("download URL is not https");
        }
        if (versionCode != null && versionCode > 0L) {
            // When both codes exist, they must agree; an explicit code with an unparseable version
            // skips this check.
            if (derivedVersionCode != null && !derivedVersionCode.equals(versionCode)) {
                StringBuilder sb = new StringBuilder("versionCode ");
                sb.append(versionCode.longValue());
                sb.append(" does not match version ");
                sb.append(version);
                return new Ignore(sb.toString());
            }
            // Anything at or below 100152 is refused as not newer.
            if (versionCode <= 100152L) {
                return new Ignore(StringBuilderHelper.concat("version ", version, " is not newer"));
            }
            return new Accept(manifest, versionCode);
        }
        // Reached when no code exists, or when the code is zero or negative.
        return new Ignore("unparseable version ".concat(version));
    }

    public static boolean isHttpsUrl(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        try {
            URI uri = new URI(value);
            if (StringsKt.equals(uri.getScheme(), "https", true)) {
                String host = uri.getHost();
                if (host == null || host.length() == 0 || uri.getUserInfo() != null) {
                    return false;
                }
                return true;
            }
        } catch (URISyntaxException e) {
        }
        return false;
    }
}
