package app.playback;

import app.dispatch.StringBuilderHelper;
import d1.k_2;
import d1.m;
import h1.r_2;
import h5.a_2;
import kotlin.jvm.internal.Intrinsics;

public final class SeekPreviewPositionProvider implements r_2 {
    public final float fraction;
    public final int gap;

    public SeekPreviewPositionProvider(int gap, float fraction) {
        this.gap = gap;
        this.fraction = fraction;
    }

    @Override
    public final long a(k_2 anchorBounds, long windowSize, m layoutDirection, long popupSize) {
        Intrinsics.checkNotNullParameter(anchorBounds, "anchorBounds");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        int left = anchorBounds.a;
        float anchorX = (anchorBounds.c - left) * this.fraction + left;
        int popupWidth = (int) (popupSize >> 32);
        int x = a_2.D(anchorX - popupWidth / 2.0F);
        int maxX = (int) (windowSize >> 32) - popupWidth;
        int clampedX = a_2.h(x, 0, maxX < 0 ? 0 : maxX);
        int popupHeight = (int) (popupSize & 4294967295L);
        int y = anchorBounds.b - popupHeight - this.gap;
        int maxY = (int) (windowSize & 4294967295L) - popupHeight;
        return (((long) clampedX) << 32) | (((long) a_2.h(y, 0, maxY < 0 ? 0 : maxY)) & 4294967295L);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SeekPreviewPositionProvider)) {
            return false;
        }
        SeekPreviewPositionProvider seekPreviewPositionProvider = (SeekPreviewPositionProvider) obj;
        if (Float.compare(this.fraction, seekPreviewPositionProvider.fraction) != 0 || this.gap != seekPreviewPositionProvider.gap) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return (Float.hashCode(this.fraction) * 31) + Integer.hashCode(this.gap);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SeekPreviewPositionProvider(fraction=");
        sb.append(this.fraction);
        sb.append(", gap=");
        return StringBuilderHelper.finishWithInt(sb, this.gap, ')');
    }
}
