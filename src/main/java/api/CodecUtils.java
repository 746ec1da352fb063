/*
 * Prepares a device's video decoder capabilities for use and maps MIME type strings to codec
 * names. filterDecoders reduces raw decoder candidates to one VideoDecoderSupport per codec, and
 * clampedSize takes such a list to cap a requested size at the largest dimensions any decoder
 * reports. parseResolution reads a "WxH" string, the shape clampedSize returns, back into two
 * integers. codecForMime resolves four video MIME types by a fixed switch and falls back to the
 * audio table in mimeCodecNames.
 */
package api;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;
import kotlin.Pair;
import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;

/** Codec helpers — decoder filtering, resolution clamping and parsing, MIME to codec names. */
public abstract class CodecUtils {

    /**
     * Caps each dimension on its own at the largest value any decoder reports, so width and height
     * may come from different decoders. Example: 3840 by 2160 against decoders reporting 1920x1080
     * and 1280x2160 gives "1920x2160".
     */
    public static String clampedSize(int width, int height, List<VideoDecoderSupport> decoders) {
        // Largest width reported by any decoder
        Iterator<VideoDecoderSupport> widthIterator = decoders.iterator();
        Integer maxClientWidth;
        if (!widthIterator.hasNext()) {
            maxClientWidth = null;
        } else {
            maxClientWidth = widthIterator.next().maxWidth;
            while (widthIterator.hasNext()) {
                Integer next = widthIterator.next().maxWidth;
                if (maxClientWidth.compareTo(next) < 0) {
                    maxClientWidth = next;
                }
            }
        }
        // A missing maximum (empty decoder list) or a maximum of zero or less leaves the dimension
        // unclamped, so an empty list returns the input size unchanged.
        int clampWidth = maxClientWidth != null && maxClientWidth > 0 ? maxClientWidth : width;

        // Largest height reported by any decoder
        Iterator<VideoDecoderSupport> heightIterator = decoders.iterator();
        Integer maxClientHeight;
        if (!heightIterator.hasNext()) {
            maxClientHeight = null;
        } else {
            maxClientHeight = heightIterator.next().maxHeight;
            while (heightIterator.hasNext()) {
                Integer next = heightIterator.next().maxHeight;
                if (maxClientHeight.compareTo(next) < 0) {
                    maxClientHeight = next;
                }
            }
        }
        int clampHeight = maxClientHeight != null && maxClientHeight > 0 ? maxClientHeight : height;

        return Math.min(width, clampWidth) + "x" + Math.min(height, clampHeight);
    }

    /**
     * Drops software-only candidates, names beginning with OMX.google. or c2.android., and names
     * ending in .secure, all compared ignoring case, then keeps one best candidate per codec.
     * Codecs keep first-seen order in the LinkedHashMap until the final sort.
     */
    public static List filterDecoders(ArrayList<VideoDecoderCandidate> candidates) {

        List<VideoDecoderCandidate> filteredCandidates = new ArrayList<>();
        for (VideoDecoderCandidate c : candidates) {
            if (!c.softwareOnly
                    && !StringsKt.startsWith(c.name, "OMX.google.", true) && !StringsKt.startsWith(c.name, "c2.android.", true)
                    && !StringsKt.endsWith(c.name, ".secure", true)) {
                filteredCandidates.add(c);
            }
        }

        LinkedHashMap<String, List<VideoDecoderCandidate>> groupedByCodec = new LinkedHashMap<>();
        for (VideoDecoderCandidate c : filteredCandidates) {
            List<VideoDecoderCandidate> group = groupedByCodec.get(c.codec);
            if (group == null) {
                group = new ArrayList<>();
                groupedByCodec.put(c.codec, group);
            }
            group.add(c);
        }

        List<VideoDecoderSupport> out = new ArrayList<>(groupedByCodec.size());
        for (Map.Entry<String, List<VideoDecoderCandidate>> entry : groupedByCodec.entrySet()) {
            // Candidates are ordered by the three key functions in turn, and the strict less-than
            // test below means that on a full tie the earliest candidate in input order is kept.
            Comparator comparator = ComparisonsKt.compareBy(new CandidateKeyFunction(7), new CandidateKeyFunction(8), new CandidateKeyFunction(9));
            // Best candidate of the group according to the comparator
            Iterator<VideoDecoderCandidate> candidateIterator = entry.getValue().iterator();
            if (!candidateIterator.hasNext()) {
                throw new NoSuchElementException();
            }
            VideoDecoderCandidate top = candidateIterator.next();
            while (candidateIterator.hasNext()) {
                VideoDecoderCandidate next = candidateIterator.next();
                if (comparator.compare(top, next) < 0) {
                    top = next;
                }
            }
            // Only the chosen candidate's level, bit depth and maximum size reach the output; the
            // other candidates of the same codec are discarded.
            out.add(new VideoDecoderSupport(new VideoCodecCap(entry.getKey(), top.maxLevel, Integer.valueOf(top.maxBitDepth)), top.maxWidth, top.maxHeight));
        }

        List sortedDecoders = CollectionsKt.sortedWith(out, new CodecSupportComparator(2));
        // When every candidate was filtered out, a single 8-bit h264 entry at 1920x1080 with no
        // level is returned, so callers never receive an empty list.
        if (sortedDecoders.isEmpty()) {
            sortedDecoders = CollectionsKt.listOf(new VideoDecoderSupport(new VideoCodecCap("h264", null, Integer.valueOf(8)), 1920, 1080));
        }
        return sortedDecoders;
    }

    // example "3840x2160"
    public static ArrayList<Integer> parseResolution(String size) {
        // Splits on every 'x' (case-sensitive, no limit); parts that are not plain integers,
        // including empty or space-padded ones, are skipped.
        Iterable<String> resolutionParts = (Iterable<String>) StringsKt.split(size, new char[]{'x'}, false, 0);

        ArrayList<Integer> out = new ArrayList<>();
        for (String parts : resolutionParts) {
            Integer dimension = StringsKt.toIntOrNull(parts);
            if (dimension != null) {
                out.add(dimension);
            }
        }
        // The list is returned only when exactly two integers were parsed: "3840x2160" gives
        // [3840, 2160], while "3840x" and "1x2x3" give null.
        return out.size() == 2 ? out : null;
    }

    /** Audio codec name → its MIME types. */
    public static final LinkedHashMap mimeCodecNames;

    static {
        Pair[] pairs = new Pair[]{
                new Pair("aac", CollectionsKt.listOf("audio/mp4a-latm")),
                new Pair("ac3", CollectionsKt.listOf("audio/ac3")),
                new Pair("eac3", CollectionsKt.listOf(new String[]{"audio/eac3", "audio/eac3-joc"})),
                new Pair("opus", CollectionsKt.listOf("audio/opus")),
                new Pair("flac", CollectionsKt.listOf("audio/flac")), new Pair("truehd", CollectionsKt.listOf("audio/true-hd")),
                new Pair("dts", CollectionsKt.listOf(new String[]{"audio/vnd.dts", "audio/vnd.dts.hd"}))};
        // The LinkedHashMap's insertion order fixes the order in which codecForMime scans the
        // audio codecs.
        LinkedHashMap map = new LinkedHashMap<>(MapsKt.mapCapacity(7));
        MapsKt.putAll(map, pairs);
        mimeCodecNames = map;
    }

    public static String codecForMime(String mime) {

        String lcMimeType = mime != null ? mime.toLowerCase(Locale.ROOT) : null;
        if (lcMimeType == null) return null;

        // The four video MIME types are matched on the lowercased string, so "VIDEO/HEVC" gives
        // "hevc".
        switch (lcMimeType) {
            case "video/hevc":
                return "hevc";
            case "video/av01":
                return "av1";
            case "video/x-vnd.on2.vp9":
                return "vp9";
            case "video/avc":
                return "h264";
            default:
                break;
        }

        LinkedHashMap mimesForCodecs = mimeCodecNames;
        // Any other type is compared, ignoring case, against each audio codec's MIME list, so
        // "AUDIO/EAC3-JOC" returns "eac3"; an unmatched type returns null.
        for (Object mimePair : mimesForCodecs.entrySet()) {
            Iterator<String> it = ((List<String>) ((Map.Entry) mimePair).getValue()).iterator();
            while (it.hasNext()) {
                if (StringsKt.equals(it.next(), mime, true)) {
                    return (String) ((Map.Entry) mimePair).getKey();
                }
            }
        }
        return null;
    }
}
