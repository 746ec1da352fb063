/*
 * Immutable media file record read through kotlinx.serialization. The constructor takes a presence
 * bitmask from MediaFileSerializer, rejects a record that lacks any required element and fills
 * defaults for the optional ones. The static serializers array holds a lazily created serializer
 * only in slot 6, which matches the streams bit 64; the other slots are null. equals, hashCode and
 * toString cover all seven fields.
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
import java.util.List;

public final class MediaFile {
    public static final MediaFileCompanion Companion = new MediaFileCompanion();
    public static final Lazy[] serializers;
    public final long bitrate;
    public final String container;
    public final long durationMs;
    public final long id;
    public final long sizeBytes;
    public final List streams;
    public final String versionName;

    static {
        LazyThreadSafetyMode lazyMode = LazyThreadSafetyMode.PUBLICATION;
        // In PUBLICATION mode concurrent threads may each run the initializer, but all of them see
        // the first value that was stored.
        serializers = new Lazy[]{null, null, null, null, null, null, LazyKt.lazy(lazyMode, new SerializerProvider(12))};
    }

    /**
     * Bit n of i marks element n as present. 21 = 1+4+16 requires id, container and durationMs.
     * For example, i = 23 also carries versionName, while sizeBytes, bitrate and streams fall back
     * to 0, 0 and EmptyList.INSTANCE.
     */
    public MediaFile(int i, long j, String str, String str2, long j2, long j3, long j4, List list) {
        if (21 != (i & 21)) {
            PluginExceptionsKt.throwMissingFieldException(i, 21, MediaFileSerializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException throws a MissingFieldException for
            // the absent required elements.
            throw null;
        }
        this.id = j;
        if ((i & 2) == 0) {
            this.versionName = null;
        } else {
            this.versionName = str;
        }
        this.container = str2;
        if ((i & 8) == 0) {
            this.sizeBytes = 0L;
        } else {
            this.sizeBytes = j2;
        }
        this.durationMs = j3;
        if ((i & 32) == 0) {
            this.bitrate = 0L;
        } else {
            this.bitrate = j4;
        }
        if ((i & 64) == 0) {
            this.streams = EmptyList.INSTANCE;
        } else {
            this.streams = list;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MediaFile)) {
            return false;
        }
        MediaFile mediaFile = (MediaFile) obj;
        // Longs are compared with ==, and references with Intrinsics.areEqual, which treats two
        // nulls as equal. Two records without a versionName can therefore still match.
        return this.id == mediaFile.id && Intrinsics.areEqual(this.versionName, mediaFile.versionName) && Intrinsics.areEqual(this.container, mediaFile.container) && this.sizeBytes == mediaFile.sizeBytes && this.durationMs == mediaFile.durationMs && this.bitrate == mediaFile.bitrate && Intrinsics.areEqual(this.streams, mediaFile.streams);
    }

    public final int hashCode() {
        int hashCode = Long.hashCode(this.id) * 31;
        String str = this.versionName;
        // Chains the remaining fields in declaration order with multiplier 31, and a null
        // versionName contributes 0. This keeps the hash consistent with equals.
        int combined = DataStringUtils.combineHash(DataStringUtils.combineHash(DataStringUtils.combineHash(StringBuilderHelper.combineHash((hashCode + (str == null ? 0 : str.hashCode())) * 31, 31, this.container), 31, this.sizeBytes), 31, this.durationMs), 31, this.bitrate);
        // streams must not be null. An absent streams element gets EmptyList.INSTANCE instead, so only an
        // explicit null breaks this.
        return this.streams.hashCode() + combined;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("MediaFile(id=");
        sb.append(this.id);
        sb.append(", versionName=");
        sb.append(this.versionName);
        sb.append(", container=");
        sb.append(this.container);
        sb.append(", sizeBytes=");
        sb.append(this.sizeBytes);
        sb.append(", durationMs=");
        sb.append(this.durationMs);
        sb.append(", bitrate=");
        sb.append(this.bitrate);
        sb.append(", streams=");
        return StringBuilderHelper.finishList(sb, this.streams, ')');
    }
}
