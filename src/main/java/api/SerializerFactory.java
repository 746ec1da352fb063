/*
 * Hands out, by selector, either a kotlinx.serialization serializer for a list or map field of the
 * api models, or a theme default: colour scheme, typography or shapes. Each serializer case builds
 * a new ArrayListSerializer or LinkedHashMapSerializer around shared element serializers on every
 * invoke, so a caller wanting one instance must keep the first result.
 */
package api;

import app.ui.compose.Shapes;
import app.ui.compose.Typography;
import graphics.ColorBits;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.StringSerializer;
import parameters.ThemeParameters;
import theme.AppThemeKt;

/**
 * Builds the serializers of the api models' collection fields, for their lazy child-serializer
 * slots, and the theme's composition-local defaults. The selector tells which.
 */
public final class SerializerFactory implements Function0 {
    /**
     * Fixed at construction; one factory always answers with the same case.
     */
    private final int selector;

    public SerializerFactory(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        // Case numbers skip 2, 3, 6 and 8 to 13, which reach the default branch.
        switch (this.selector) {
            case 0:
                // ServerInfo.minClientVersion
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE);
            case 1:
                // ServerInfo.diagnostics
                return new LinkedHashMapSerializer(StringSerializer.INSTANCE, IntSerializer.INSTANCE);
            // The stored primary, accent and surface defaults are Long ARGB values, converted by
            // ColorBits.fromArgb in that order before building the scheme.
            case 4:
                // ShapeDefaults.shapes: the theme's colour scheme where no AppTheme provides one
                return AppThemeKt.colorScheme(ColorBits.fromArgb((Long) ThemeParameters.PRIMARY_COLOR.defaultValue), ColorBits.fromArgb((Long) ThemeParameters.ACCENT_COLOR.defaultValue),
                        ColorBits.fromArgb((Long) ThemeParameters.SURFACE_COLOR.defaultValue));
            // A new Typography on each call, built with its default arguments.
            case 5:
                // CornerDefaults.provider: the theme's typography
                return new Typography();
            // Likewise a new Shapes with its defaults.
            case 7:
                // FontSets.shapes: the theme's shapes
                return new Shapes();
            case 14:
                // BrowseFilters.genres
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 15:
                // BrowseFilters.years
                return new ArrayListSerializer(IntSerializer.INSTANCE);
            case 16:
                // ClientCrashReport.breadcrumbs
                return new ArrayListSerializer(BreadcrumbSerializer.instance);
            case 17:
                // ClientCrashReportBatch.reports
                return new ArrayListSerializer(ClientCrashReportSerializer.INSTANCE);
            case 18:
                // ClientDeviceReport.videoDecoders
                return new ArrayListSerializer(VideoCodecCapSerializer.instance);
            // Cases 19 to 24 fall through to one list-of-strings serializer, so these six fields
            // share the same shape of serializer.
            case 19:
                // ClientOutputs.hdr
            case 20:
                // ClientOutputs.audioPassthrough
            case 21:
                // ClientQuirk.models
            case 22:
                // ClientQuirk.excludedVideoCodecs
            case 23:
                // ClientQuirk.excludedAudioCodecs
            case 24:
                // ClientQuirk.disabledPassthroughCodecs
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            case 25:
                // ClientQuirks.quirks
                return new ArrayListSerializer(ClientQuirkSerializer.INSTANCE);
            // Case 27 comes before 26 in the text; order in a switch does not change which case
            // matches.
            case 27:
                // DeviceProfile.videoCodecs
                return new ArrayListSerializer(VideoCodecCapSerializer.instance);
            // Cases 26, 28 and 29 fall through together to a list of strings.
            case 26:
                // DeviceProfile.containers
            case 28:
                // DeviceProfile.audioCodecs
            case 29:
                // DeviceProfile.audioPassthrough
                return new ArrayListSerializer(StringSerializer.INSTANCE);
            default:
                // Reached by 2, 3, 6, 8 to 13, negatives and anything above 29.
                throw new IllegalStateException("Unknown serializer selector " + this.selector);
        }
    }
}
