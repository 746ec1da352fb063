/*
 * Value object naming one audio codec to leave out, as a CodecExclusion. Equality and hashing use
 * only the codec string, so two instances for the same name act as one set or map key.
 */
package app.quicksilver;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class ExcludeAudioCodec implements CodecExclusion {
    public final String codec;

    public ExcludeAudioCodec(String str) {
        this.codec = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExcludeAudioCodec)) {
            return false;
        }
        return Intrinsics.areEqual(this.codec, ((ExcludeAudioCodec) obj).codec);
    }

    @Override
    public final int hashCode() {
        // Needs a non-null codec here, while equals compares with the null-tolerant
        // Intrinsics.areEqual.
        return this.codec.hashCode();
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendValueAndClose(new StringBuilder("ExcludeAudioCodec(codec="), this.codec, ')');
    }
}
