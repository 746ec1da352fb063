/*
 * Holds one device report: identity strings, app version data, a list of video decoders and a
 * ClientOutputs value. equals, hashCode and toString all work over all ten fields. The bitmask
 * constructor builds an instance from decoded fields: it rejects a mask that lacks any required
 * bit and fills defaults for the optional ones. The other constructor builds a report in code with
 * a fixed platform and version code. childSerializers uses the same field order as the mask bits,
 * so slot 8 and bit 0x100 both refer to videoDecoders.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;

import java.util.ArrayList;
import java.util.List;

public final class ClientDeviceReport {

    public static final ProfileListSerializerHolder Companion = new ProfileListSerializerHolder();

    /**
     * One lazily built serializer per field position; only the videoDecoders slot is non-null.
     */
    public static final Lazy[] childSerializers;

    public final String platform;

    public final String installId;

    public final String manufacturer;

    public final String model;

    public final Long appVersionCode;

    public final ClientOutputs outputs;

    public final String firmware;

    public final String osVersion;

    public final String appVersion;

    /**
     * The bitmask constructor sets this to EmptyList.INSTANCE, not null, when the decoder bit is
     * clear.
     */
    public final List videoDecoders;

    static {
        SerializerFactory factory = new SerializerFactory(18);
        // PUBLICATION mode lets several threads run the factory on first access at the same time,
        // but all of them then read the first stored result.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory), null};
    }

    /**
     * Bit n of mask marks field n as present, from installId at bit 0 to outputs at bit 9. 0x24f
     * (591) requires bits 0–3, 6 and 9, which are installId, platform, manufacturer, model,
     * appVersion and outputs.
     */
    public ClientDeviceReport(int mask, String installId, String platform, String manufacturer, String model, String firmware, String osVersion, String appVersion, Long appVersionCode, List videoDecoders, ClientOutputs outputs) {
        // Example: mask 0x24f passes and leaves firmware, osVersion and appVersionCode null with
        // an empty decoder list. Mask 0x20f lacks appVersion and goes to
        // throwMissingFieldException.
        if (591 != (mask & 0x24f)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 591, ClientDeviceReportSerializer.INSTANCE.getDescriptor());
            // throwMissingFieldException throws, so this statement does not run; it only ends the
            // path, so the final fields need no assignment here.
            throw null;
        }
        this.installId = installId;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        if ((mask & 0x10) == 0) {
            this.firmware = null;
        } else {
            this.firmware = firmware;
        }
        if ((mask & 0x20) == 0) {
            this.osVersion = null;
        } else {
            this.osVersion = osVersion;
        }
        this.appVersion = appVersion;
        if ((mask & 0x80) == 0) {
            this.appVersionCode = null;
        } else {
            this.appVersionCode = appVersionCode;
        }
        if ((mask & 0x100) == 0) {
            // An absent decoder list becomes the shared EmptyList.INSTANCE value.
            this.videoDecoders = EmptyList.INSTANCE;
        } else {
            this.videoDecoders = videoDecoders;
        }
        this.outputs = outputs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClientDeviceReport)) return false;
        ClientDeviceReport that = (ClientDeviceReport) other;
        if (!Intrinsics.areEqual(installId, that.installId)) return false;
        if (!Intrinsics.areEqual(platform, that.platform)) return false;
        if (!Intrinsics.areEqual(manufacturer, that.manufacturer)) return false;
        if (!Intrinsics.areEqual(model, that.model)) return false;
        if (!Intrinsics.areEqual(firmware, that.firmware)) return false;
        if (!Intrinsics.areEqual(osVersion, that.osVersion)) return false;
        if (!Intrinsics.areEqual(appVersion, that.appVersion)) return false;
        if (!Intrinsics.areEqual(appVersionCode, that.appVersionCode)) return false;
        if (!Intrinsics.areEqual(videoDecoders, that.videoDecoders)) return false;
        return Intrinsics.areEqual(outputs, that.outputs);
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the equals order with the multiply-by-31 scheme.
        // installId.hashCode() is called directly, so installId must be non-null here; firmware,
        // osVersion and appVersionCode add 0 when null.
        int hash = StringBuilderHelper.hashStep(StringBuilderHelper.hashStep(StringBuilderHelper.hashStep(installId.hashCode() * 31, 31, platform), 31, manufacturer), 31, model);
        String firmware = this.firmware;
        int withFirmware = (hash + (firmware == null ? 0 : firmware.hashCode())) * 31;
        String osVersion = this.osVersion;
        int withAppVersion = StringBuilderHelper.hashStep((withFirmware + (osVersion == null ? 0 : osVersion.hashCode())) * 31, 31, appVersion);
        Long versionCode = appVersionCode;
        int withDecoders = DataStringUtils.hashStep((withAppVersion + (versionCode != null ? versionCode.hashCode() : 0)) * 31, 31, videoDecoders);
        // outputs.hashCode() is added as the final term with no further multiply, so outputs must
        // be non-null for hashCode to return.
        return outputs.hashCode() + withDecoders;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ClientDeviceReport(installId=");
        sb.append(installId);
        sb.append(", platform=");
        sb.append(platform);
        sb.append(", manufacturer=");
        sb.append(manufacturer);
        sb.append(", model=");
        sb.append(model);
        sb.append(", firmware=");
        sb.append(firmware);
        sb.append(", osVersion=");
        sb.append(osVersion);
        sb.append(", appVersion=");
        sb.append(appVersion);
        sb.append(", appVersionCode=");
        sb.append(appVersionCode);
        sb.append(", videoDecoders=");
        sb.append(videoDecoders);
        sb.append(", outputs=");
        sb.append(outputs);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Only installId is null-checked. platform is always "androidtv" and appVersionCode is always
     * 100152; every other value, videoDecoders included, is stored as passed.
     */
    public ClientDeviceReport(String installId, String manufacturer, String model, String firmware, String osVersion, String appVersion, ArrayList videoDecoders, ClientOutputs outputs) {
        Long versionCode;
        Intrinsics.checkNotNullParameter(installId, "installId");
        versionCode = 100152L;
        this.installId = installId;
        this.platform = "androidtv";
        this.manufacturer = manufacturer;
        this.model = model;
        this.firmware = firmware;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.appVersionCode = versionCode;
        this.videoDecoders = videoDecoders;
        this.outputs = outputs;
    }
}
