/*
 * Tracks a download's temporary file and how many of its bytes the reservoir has admitted so far;
 * equality, hashing and the string form use both values.
 */
package app.timeshift;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;
import java.io.File;

public final class PartialDownload {
    public final File file;
    /**
     * Raised by TimeShiftReservoir.admit after each accepted chunk and used by commit as the
     * stored segment's size; because it changes, the hash changes as bytes are admitted.
     */
    public long admittedBytes;

    public PartialDownload(File file) {
        this.file = file;
        this.admittedBytes = 0L;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PartialDownload)) {
            return false;
        }
        PartialDownload partialDownload = (PartialDownload) other;
        if (Intrinsics.areEqual(this.file, partialDownload.file)) {
            return this.admittedBytes == partialDownload.admittedBytes;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.admittedBytes) + (this.file.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("PartialDownload(file=");
        sb.append(this.file);
        sb.append(", admittedBytes=");
        return StringBuilderHelper.finishLong(sb, this.admittedBytes, ')');
    }
}
