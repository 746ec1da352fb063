package api;

import app.dispatch.StringBuilderHelper;
import app.fonts.DataStringUtils;
import app.serialization.SerializerFactory;

import java.util.ArrayList;
import java.util.List;

public final class ClientDeviceReport {

    public static final ClientDeviceReportCompanion Companion = new ClientDeviceReportCompanion();

    public static final O4.h[] childSerializers;

    public final String platform;

    public final String installId;

    public final String manufacturer;

    public final String model;

    public final Long appVersionCode;

    public final DeviceOutputs outputs;

    public final String firmware;

    public final String osVersion;

    public final String appVersion;

    public final List videoDecoders;

    static {
        SerializerFactory factory = new SerializerFactory(18);
        // Slot 8 is videoDecoders. Slots follow the mask bit order, so they must move with any
        // reordered field.
        childSerializers = new O4.h[]{null, null, null, null, null, null, null, null, O4.a_2.c(O4.i_2.PUBLICATION, factory), null};
    }

    public ClientDeviceReport(int mask, String installId, String platform, String manufacturer, String model, String firmware, String osVersion, String appVersion, Long appVersionCode, List videoDecoders, DeviceOutputs outputs) {
        // 591 is 0x24f, the bit values 1, 2, 4, 8, 64 and 512. So installId, platform,
        // manufacturer, model, appVersion and outputs must be present. Bit 1 << n stands for the
        // nth parameter after mask.
        if (591 != (mask & 0x24f)) {
            J5.O_2.e(mask, 591, ClientDeviceReportSerializer.INSTANCE.d());
            throw null;
        }
        this.installId = installId;
        this.platform = platform;
        this.manufacturer = manufacturer;
        this.model = model;
        // firmware, osVersion and appVersionCode become null when their bit is clear.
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
            // An absent decoder list becomes the shared P4.u_2.k value.
            this.videoDecoders = P4.u_2.k;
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
        if (!f5.j_2.a(installId, that.installId)) return false;
        if (!f5.j_2.a(platform, that.platform)) return false;
        if (!f5.j_2.a(manufacturer, that.manufacturer)) return false;
        if (!f5.j_2.a(model, that.model)) return false;
        if (!f5.j_2.a(firmware, that.firmware)) return false;
        if (!f5.j_2.a(osVersion, that.osVersion)) return false;
        if (!f5.j_2.a(appVersion, that.appVersion)) return false;
        if (!f5.j_2.a(appVersionCode, that.appVersionCode)) return false;
        if (!f5.j_2.a(videoDecoders, that.videoDecoders)) return false;
        return f5.j_2.a(outputs, that.outputs);
    }

    @Override
    public final int hashCode() {
        // installId and outputs are dereferenced directly, so hashing needs them non-null. A null
        // optional field adds 0.
        int hash = StringBuilderHelper.hashStep(StringBuilderHelper.hashStep(StringBuilderHelper.hashStep(installId.hashCode() * 31, 31, platform), 31, manufacturer), 31, model);
        String firmware = this.firmware;
        int withFirmware = (hash + (firmware == null ? 0 : firmware.hashCode())) * 31;
        String osVersion = this.osVersion;
        int withAppVersion = StringBuilderHelper.hashStep((withFirmware + (osVersion == null ? 0 : osVersion.hashCode())) * 31, 31, appVersion);
        Long versionCode = appVersionCode;
        int withDecoders = DataStringUtils.hashStep((withAppVersion + (versionCode != null ? versionCode.hashCode() : 0)) * 31, 31, videoDecoders);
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
     * platform is always "androidtv" and appVersionCode always 100152 here. Neither is a
     * parameter.
     */
    public ClientDeviceReport(String installId, String manufacturer, String model, String firmware, String osVersion, String appVersion, ArrayList videoDecoders, DeviceOutputs outputs) {
        Long versionCode;
        f5.j_2.e(installId, "installId");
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
