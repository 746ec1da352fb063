/*
 * Holds one crash report as twelve immutable fields, with value equality, hashing and a text form.
 * The mask constructor takes presence bits from ClientCrashReportSerializer's deserialize, rejects
 * input that lacks any of the first five fields, and defaults the rest. The other constructor
 * builds a report in code, with a constant platform and a mask that names which arguments to
 * default. The static childSerializers array is shared with the serializer, which reads slot 11
 * for breadcrumbs.
 */
package api;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.dispatch.StringBuilderHelper;
import java.util.List;

/**
 * Only reportId, platform, kind, occurredAt and appVersion are required. When absent, the rest are
 * null, and breadcrumbs becomes EmptyList.INSTANCE.
 */
public final class ClientCrashReport {
    public static final ClientCrashReportCompanion Companion = new ClientCrashReportCompanion();
    /**
     * One slot per serial element, index 0 to 11. Only slot 11 (breadcrumbs) holds a value,
     * because the serializer names the other elements' serializers directly.
     */
    public static final Lazy[] childSerializers;
    public final List breadcrumbs;
    public final CrashContext context;
    public final String exceptionType;
    public final String appVersion;
    public final Long appVersionCode;
    public final String reportId;
    public final String platform;
    public final String kind;
    public final String occurredAt;
    public final String message;
    public final String stack;
    public final String exitDescription;

    static {
        SerializerFactory factory = new SerializerFactory(16);
        // PUBLICATION mode lets concurrent first reads each run the factory, but every reader gets
        // the first value published. Nothing is built until getValue() is called.
        childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, factory)};
    }

    // Bits of mask mark which fields were present in the decoded input.
    public ClientCrashReport(int mask, String reportId, String platform, String kind, String occurredAt, String appVersion,
            Long appVersionCode, String exceptionType, String message, String stack, String exitDescription,
            CrashContext context, List breadcrumbs) {
        // Bits 1, 2, 4, 8 and 16 stand for reportId, platform, kind, occurredAt and appVersion.
        // Input lacking kind gives mask 1|2|8|16 = 27, and 27 & 31 = 27 is not 31, so construction
        // fails. Input with those five plus message gives 159, and 159 & 31 = 31 passes.
        if (31 != (mask & 31)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 31, ClientCrashReportSerializer.INSTANCE.getDescriptor());
            // The call above is expected to throw, and throw null still ends this path if it
            // returns.
            throw null;
        }

        this.reportId = reportId;
        this.platform = platform;
        this.kind = kind;
        this.occurredAt = occurredAt;
        this.appVersion = appVersion;

        // An optional field keeps its argument only when its bit is set. With mask 159, 159 & 32 =
        // 0 leaves appVersionCode null, and 159 & 128 = 128 keeps message.
        if ((mask & 32) == 0) {
            this.appVersionCode = null;
        } else {
            this.appVersionCode = appVersionCode;
        }
        if ((mask & 64) == 0) {
            this.exceptionType = null;
        } else {
            this.exceptionType = exceptionType;
        }
        if ((mask & 128) == 0) {
            this.message = null;
        } else {
            this.message = message;
        }
        if ((mask & 256) == 0) {
            this.stack = null;
        } else {
            this.stack = stack;
        }
        if ((mask & 512) == 0) {
            this.exitDescription = null;
        } else {
            this.exitDescription = exitDescription;
        }
        if ((mask & 1024) == 0) {
            this.context = null;
        } else {
            this.context = context;
        }
        // Absent breadcrumbs becomes EmptyList.INSTANCE, the same value the serializer leaves out when
        // writing.
        this.breadcrumbs = (mask & 2048) == 0 ? EmptyList.INSTANCE : breadcrumbs;
    }

    // Bits of mask mark arguments to be replaced by their defaults.
    public ClientCrashReport(String reportId, String kind, String occurredAt, String appVersion, Long appVersionCode,
            String exceptionType, String message, String stack, String exitDescription, CrashContext context,
            List breadcrumbs, int mask) {
        // Here a set bit means "use the default", the reverse of the decoding constructor. Only
        // bits 64, 128, 512, 1024 and 2048 are consulted, so stack and appVersionCode are stored
        // as passed whatever the mask. Example: mask 2048 | 64 = 2112 gives EmptyList.INSTANCE
        // breadcrumbs and a null exceptionType, while message stays as passed.
        List breadcrumbList = (mask & 2048) != 0 ? EmptyList.INSTANCE : breadcrumbs;
        // checkNotNullParameter throws, naming the parameter, when kind or appVersion is null; the
        // other arguments are not checked here.
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        String exceptionTypeValue = (mask & 64) != 0 ? null : exceptionType;
        String messageValue = (mask & 128) != 0 ? null : message;
        String exitDescriptionValue = (mask & 512) != 0 ? null : exitDescription;
        CrashContext contextValue = (mask & 1024) != 0 ? null : context;
        this.reportId = reportId;
        // platform comes from no argument. Reports built here all carry this constant, while
        // decoded reports keep whatever the input sent.
        this.platform = "androidtv";
        this.kind = kind;
        this.occurredAt = occurredAt;
        this.appVersion = appVersion;
        this.appVersionCode = appVersionCode;
        this.exceptionType = exceptionTypeValue;
        this.message = messageValue;
        this.stack = stack;
        this.exitDescription = exitDescriptionValue;
        this.context = contextValue;
        this.breadcrumbs = breadcrumbList;
    }

    /**
     * Compares all twelve fields in declaration order with Intrinsics.areEqual, which treats two
     * nulls as equal and otherwise calls equals. The first mismatch returns false.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClientCrashReport)) {
            return false;
        }
        ClientCrashReport other = (ClientCrashReport) obj;
        if (!Intrinsics.areEqual(this.reportId, other.reportId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.platform, other.platform)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.kind, other.kind)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.occurredAt, other.occurredAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersion, other.appVersion)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appVersionCode, other.appVersionCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exceptionType, other.exceptionType)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.stack, other.stack)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exitDescription, other.exitDescription)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.context, other.context)) {
            return false;
        }
        return Intrinsics.areEqual(this.breadcrumbs, other.breadcrumbs);
    }

    /**
     * Mixes the same twelve fields that equals compares, multiplying by 31 between them, and null
     * optional fields add 0. The first five fields and breadcrumbs are dereferenced with no null
     * guard, so they must be non-null.
     */
    @Override
    public final int hashCode() {
        int m = StringBuilderHelper.hashCombine(StringBuilderHelper.hashCombine(StringBuilderHelper.hashCombine(StringBuilderHelper.hashCombine(this.reportId.hashCode() * 31, 31, this.platform), 31, this.kind), 31, this.occurredAt), 31, this.appVersion);
        Long l = this.appVersionCode;
        int hashCode = (m + (l == null ? 0 : l.hashCode())) * 31;
        String exceptionType = this.exceptionType;
        int i2 = (hashCode + (exceptionType == null ? 0 : exceptionType.hashCode())) * 31;
        String message = this.message;
        int i3 = (i2 + (message == null ? 0 : message.hashCode())) * 31;
        String stack = this.stack;
        int i4 = (i3 + (stack == null ? 0 : stack.hashCode())) * 31;
        String exitDescription = this.exitDescription;
        int i5 = (i4 + (exitDescription == null ? 0 : exitDescription.hashCode())) * 31;
        CrashContext context = this.context;
        int i6 = (i5 + (context != null ? context.hashCode() : 0)) * 31;
        return this.breadcrumbs.hashCode() + i6;
    }

    /**
     * Prints every field in declaration order, including the full message and stack; null fields
     * print as null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ClientCrashReport(reportId=");
        sb.append(this.reportId);
        sb.append(", platform=");

        sb.append(this.platform);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", occurredAt=");


        sb.append(this.occurredAt);


        sb.append(", appVersion=");

        sb.append(this.appVersion);
        sb.append(", appVersionCode=");
        sb.append(this.appVersionCode);
        sb.append(", exceptionType=");

        sb.append(this.exceptionType);
        sb.append(", message=");

        sb.append(this.message);
        sb.append(", stack=");

        sb.append(this.stack);
        sb.append(", exitDescription=");

        sb.append(this.exitDescription);

        sb.append(", context=");
        sb.append(this.context);
        sb.append(", breadcrumbs=");
        sb.append(this.breadcrumbs);
        sb.append(')');
        return sb.toString();
    }
}
