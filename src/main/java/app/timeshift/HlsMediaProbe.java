/*
 * Checks that a downloaded TS segment file is whole, parseable media carrying both video and
 * audio, and returns its earliest video PTS. readFirstPts feeds the file in 188-byte packets to a
 * TsSegmentScanner, which learns the program's stream PIDs and marks each PID that started a PES
 * packet. The probe then requires a PMT, at least one audio and one video PID, and a PES start on
 * at least one of each. Each failed check throws PlaylistParseException with a fixed message.
 */
package app.timeshift;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import kotlin.collections.SetsKt;

public abstract class HlsMediaProbe {
    /**
     * Matched against PMT stream types; altAudioStreamTypes is matched against descriptor tags
     * instead, and audioFormatNames against the four-character text of a tag-5 descriptor.
     */
    public static final Set videoStreamTypes = SetsKt.setOf(1, 2, 16, 27, 36);
    public static final Set audioStreamTypes = SetsKt.setOf(3, 4, 15, 17, 129, 130, 131, 135, 138);
    public static final Set altAudioStreamTypes = SetsKt.setOf(106, 122, 123, 124);
    public static final Set audioFormatNames = SetsKt.setOf("AC-3", "EAC3", "DTS1", "DTS2", "DTS3", "BSSD");

    public static void require(String message, boolean condition) throws PlaylistParseException {
        if (!condition) throw new PlaylistParseException(message);
    }

    public static Long readFirstPts(File input) throws IOException {
        // Needs at least three whole packets (564 bytes) and a size that is an exact multiple of
        // 188; e.g. 940 bytes passes as five packets, while 900 fails.
        require("The source returned incomplete or unsupported TS media.", input.length() >= 564 && input.length() % 188 == 0);
        TsSegmentScanner scanner = new TsSegmentScanner();
        try (BufferedInputStream stream = new BufferedInputStream(new FileInputStream(input))) {
            byte[] packet = new byte[188];
            while (true) {
                int total = 0;
                // A single read may return fewer bytes than asked, so this keeps reading until the
                // packet is full or the stream ends.
                while (total < packet.length) {
                    int read = stream.read(packet, total, packet.length - total);
                    if (read < 0) break;
                    total += read;
                }
                // Zero bytes at a packet boundary is the normal end of file; a partial packet is
                // rejected on the next line.
                if (total == 0) break;
                require("The source returned a truncated TS packet.", total == packet.length);
                scanner.feedPacket(packet);
            }
        }
        int pmtPid = scanner.pmtPid;
        LinkedHashSet videoPids = scanner.videoPids;
        LinkedHashSet audioPids = scanner.audioPids;
        require("HLS must contain one TS program with muxed video and audio.", pmtPid >= 0 && !audioPids.isEmpty() && !videoPids.isEmpty());
        // At least one audio and one video stream must have carried a payload.
        boolean audioSeen = false;
        Iterator iterator = audioPids.iterator();
        while (iterator.hasNext()) {
            if (scanner.payloadSeen[((Number) iterator.next()).intValue()]) {
                audioSeen = true;
                break;
            }
        }
        boolean videoSeen = false;
        // Video is checked only when audio passed, as either failure leads to the same exception.
        if (audioSeen) {
            Iterator iterator2 = videoPids.iterator();
            while (iterator2.hasNext()) {
                if (scanner.payloadSeen[((Number) iterator2.next()).intValue()]) {
                    videoSeen = true;
                    break;
                }
            }
        }
        require("The TS segment does not contain complete muxed audio and video payloads.", audioSeen && videoSeen);
        // Null when no video PES start carried a PTS.
        return scanner.firstPts;
    }
}
