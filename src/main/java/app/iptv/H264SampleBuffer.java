/*
 * TrackOutput wrapper that accumulates main sample bytes in a growable buffer and passes them
 * downstream only when sampleMetadata commits a sample. format decides whether the track is AVC,
 * and both sampleData overloads append to the buffer. sampleMetadata cuts the sample out by size
 * and offset, splits AVC samples at start codes and may rewrite them. It then forwards the result
 * and shifts any later bytes to the front. codecData carries parameter sets from one committed
 * sample to the next.
 */
package app.iptv;

import androidx.media3.common.DataReader;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;

/**
 * Holds sample bytes until sampleMetadata() commits a sample, so AVC samples can be rewritten before
 * forwarding. Other formats are only copied through.
 */
public final class H264SampleBuffer
implements TrackOutput {
    /**
     * Uncommitted bytes; valid content is [0, bufferedSize). Starts at 256 KiB and only grows.
     */
    public byte[] buffer;
    public int bufferedSize;
    /**
     * Parameter-set units taken from the previous AVC sample, waiting to be inserted into the next
     * one. Empty when none are pending.
     */
    public byte[] codecData;
    public final TrackOutput downstream;
    /**
     * Set on every format() call; sampleMetadata rewrites samples only while it is true.
     */
    public boolean isAvc;
    public final byte[] readScratch;

    public H264SampleBuffer(TrackOutput trackOutput) {
        this.downstream = trackOutput;
        this.buffer = new byte[0x40000];
        this.codecData = new byte[0];
        // sampleData(DataReader, ...) reads at most 64 KiB per call into this scratch.
        this.readScratch = new byte[65536];
    }

    @Override
    public final void format(Format format) {
        Intrinsics.checkNotNullParameter(format, "format");
        boolean avc = Intrinsics.areEqual(format.sampleMimeType, "video/avc");
        this.isAvc = avc;
        this.downstream.format(format);
    }

    @Override
    public final void sampleData(ParsableByteArray data, int length, int sampleDataPart) {
        Intrinsics.checkNotNullParameter(data, "data");
        // Only part 0 is buffered; any other part is handed downstream at once.
        if (sampleDataPart != 0) {
            this.downstream.sampleData(data, length, sampleDataPart);
            return;
        }
        int required = this.bufferedSize + length;
        byte[] current = this.buffer;
        if (required > current.length) {
            // Grows to at least double the capacity to limit copying. For example, capacity 262144
            // with 200000 buffered and 100000 more gives max(300000, 524288) = 524288.
            current = Arrays.copyOf(current, Math.max(required, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(current, "copyOf(...)");
            this.buffer = current;
        }
        // readBytes advances data's position by length.
        data.readBytes(this.buffer, this.bufferedSize, length);
        this.bufferedSize += length;
    }

    @Override
    public final int sampleData(DataReader input, int length, boolean allowEndOfInput, int sampleDataPart) throws IOException {
        Intrinsics.checkNotNullParameter(input, "input");
        byte[] scratch = this.readScratch;
        // Reads at most the scratch size, so a larger length is served over several calls. The
        // return value tells the caller how much was taken.
        int read = input.read(scratch, 0, Math.min(length, scratch.length));
        // -1 means end of input: it is returned when the caller allows it, otherwise EOFException
        // is thrown.
        if (read == -1) {
            if (allowEndOfInput) {
                return -1;
            }
            throw new EOFException();
        }
        int required = this.bufferedSize + read;
        byte[] current = this.buffer;
        if (required > current.length) {
            current = Arrays.copyOf(current, Math.max(required, current.length * 2));
            Intrinsics.checkNotNullExpressionValue(current, "copyOf(...)");
            this.buffer = current;
        }
        System.arraycopy(scratch, 0, this.buffer, this.bufferedSize, read);
        this.bufferedSize += read;
        return read;
    }

    // For AVC, SPS/PPS units (types 7 and 8) that follow the last slice are cut from this sample
    // and written into the next one, after an access unit delimiter (type 9) if present.
    @Override
    public final void sampleMetadata(long timeUs, int flags, int size, int offset, TrackOutput.CryptoData cryptoData) {
        // offset counts buffered bytes after this sample that belong to later samples; the sample
        // is the size bytes before them. For example, bufferedSize 1000, size 600 and offset 100
        // give the range [300, 900).
        int sampleEnd = this.bufferedSize - offset;
        int sampleStart = sampleEnd - size;
        if (sampleStart < 0 || offset < 0) {
            throw new IllegalStateException("Sample extends before buffered data");
        }
        byte[] sample = ArraysKt.copyOfRange(this.buffer, sampleStart, sampleEnd);
        if (this.isAvc) {
            ArrayList startCodes = new ArrayList();
            int step;
            // Finds each three-byte start code 00 00 01 and steps past it, so the bytes of a match
            // are not rescanned.
            for (int i = 0; i < sample.length - 2; i += step) {
                step = 1;
                if (sample[i] == 0 && sample[i + 1] == 0 && sample[i + 2] == 1) {
                    // A zero just before the code makes it a four-byte start code, so the unit
                    // begins one byte earlier.
                    int start = i > 0 && sample[i - 1] == 0 ? i - 1 : i;
                    startCodes.add(start);
                    step = 3;
                }
            }
            ArrayList units = new ArrayList(CollectionsKt.collectionSizeOrDefault(startCodes, 10));
            int count = startCodes.size();
            int index = 0;
            for (int position = 0; position < count; position++) {
                Object code = startCodes.get(position);
                int next = index + 1;
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                int start = ((Number) code).intValue();
                // Each unit runs from its start code to the next start code, or to the end of the
                // sample for the last one.
                int end = ((Number) (next >= 0 && next < startCodes.size() ? startCodes.get(next) : Integer.valueOf(sample.length))).intValue();
                // The header byte follows the start code, and its low five bits give the type. For
                // example, 00 00 00 01 67 has sample[start+2] == 0, so the header is at start+4,
                // and 0x67 & 0x1F = 7. A start code at the very end yields type -1.
                int typeOffset = (sample[start + 2] == 1 ? 3 : 4) + start;
                units.add(new NalUnit(start, end, typeOffset < sample.length ? sample[typeOffset] & 0x1F : -1));
                index = next;
            }
            // Walks backwards for the last slice, type 1 or 5. After previous(), nextIndex() is
            // that unit's own index.
            ListIterator iterator = units.listIterator(units.size());
            int lastSliceIndex;
            while (true) {
                if (!iterator.hasPrevious()) {
                    lastSliceIndex = -1;
                    break;
                }
                int type = ((NalUnit) iterator.previous()).type;
                if (type == 1 || type == 5) {
                    lastSliceIndex = iterator.nextIndex();
                    break;
                }
            }
            List trailingParameterSets;
            // With no slice in the sample, nothing is treated as trailing, so no unit is moved
            // out.
            if (lastSliceIndex < 0) {
                trailingParameterSets = CollectionsKt.emptyList();
            } else {
                // Only units after the last slice are candidates; parameter sets before it stay in
                // place.
                Iterable afterLastSlice = CollectionsKt.drop(units, lastSliceIndex + 1);
                ArrayList parameterSets = new ArrayList();
                for (Object unit : afterLastSlice) {
                    int type = ((NalUnit) unit).type;
                    if (type == 7 || type == 8) {
                        parameterSets.add(unit);
                    }
                }
                trailingParameterSets = parameterSets;
            }
            // When nothing is pending and nothing is to be moved, the sample passes through byte
            // for byte.
            if (this.codecData.length != 0 || !trailingParameterSets.isEmpty()) {
                ByteArrayOutputStream stream = new ByteArrayOutputStream(sample.length + this.codecData.length);
                NalUnit delimiter = null;
                NalUnit candidate = (NalUnit) CollectionsKt.firstOrNull(units);
                // Only a delimiter in first position counts; it is written ahead of the pending
                // sets.
                if (candidate != null && candidate.type == 9) {
                    delimiter = candidate;
                }
                if (delimiter != null) {
                    int start = delimiter.start;
                    stream.write(sample, start, delimiter.end - start);
                }
                try {
                    stream.write(this.codecData);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                int unitCount = units.size();
                for (int i = 0; i < unitCount; i++) {
                    NalUnit unit = (NalUnit) units.get(i);
                    // The delimiter was already written and the moved sets are carried forward, so
                    // both are left out here. All other units keep their order.
                    if (unit != delimiter && !trailingParameterSets.contains(unit)) {
                        int start = unit.start;
                        stream.write(sample, start, unit.end - start);
                    }
                }
                NalUnit boundary = (NalUnit) CollectionsKt.firstOrNull(units);
                // Bytes before the first start code stay at the front. With no start codes the
                // whole sample is the prefix, and any pending sets are appended after it.
                int prefixLength = boundary != null ? boundary.start : sample.length;
                byte[] rewritten;
                if (prefixLength > 0) {
                    rewritten = ArraysKt.plus(ArraysKt.copyOfRange(sample, 0, prefixLength), stream.toByteArray());
                } else {
                    rewritten = stream.toByteArray();
                }
                // Replaces codecData even with an empty list, so pending sets are inserted once
                // and then cleared.
                byte[] carried = new byte[0];
                for (Object unit : trailingParameterSets) {
                    NalUnit parameterSet = (NalUnit) unit;
                    carried = ArraysKt.plus(carried, ArraysKt.copyOfRange(sample, parameterSet.start, parameterSet.end));
                }
                this.codecData = carried;
                sample = rewritten;
            }
        }
        // Sent as one complete sample with offset 0. The length passed on is that of the possibly
        // rewritten sample, not the original size.
        ParsableByteArray data = new ParsableByteArray(sample);
        int length = sample.length;
        TrackOutput output = this.downstream;
        output.sampleData(data, length, 0);
        output.sampleMetadata(timeUs, flags, sample.length, 0, cryptoData);
        byte[] current = this.buffer;
        // Moves the offset bytes of later samples to the front, so the buffer again starts at
        // uncommitted data.
        System.arraycopy(current, sampleEnd, current, 0, offset);
        this.bufferedSize = offset;
    }
}
