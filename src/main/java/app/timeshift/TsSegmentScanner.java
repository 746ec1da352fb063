/*
 * Walks MPEG-TS packets one at a time to learn the program layout and find the earliest video
 * timestamp. feedPacket validates each header and sends PID 0 payload to patReader and PMT-PID
 * payload to pmtReader, whose PacketHandlers route data to readPat and readPmt; readPat sets
 * pmtPid and readPmt fills the video and audio PID sets. Since pmtPid and both sets start empty,
 * streams are classified only once the PAT and PMT have been read. For every other PID, a PES
 * start is recorded in payloadSeen, and on video PIDs its PTS is folded into firstPts as a running
 * minimum.
 */
package app.timeshift;

import api.ResultSink;
import app.ts.PacketHandler;
import java.util.LinkedHashSet;
import java.util.Set;

public final class TsSegmentScanner {
    public int patPid = -1;
    public int pmtPid = -1;
    public final LinkedHashSet audioPids = new LinkedHashSet();
    public final LinkedHashSet videoPids = new LinkedHashSet();
    /**
     * Indexed by the 13-bit PID, so 8192 entries cover every value from 0 to 8191.
     */
    public final boolean[] payloadSeen = new boolean[8192];
    public final PacketHandler patReader = new PacketHandler(new ResultSink(1, this, TsSegmentScanner.class, "readPat", "readPat([B)V", 0, 0, 18));
    public final PacketHandler pmtReader = new PacketHandler(new ResultSink(1, this, TsSegmentScanner.class, "readPmt", "readPmt([B)V", 0, 0, 19));
    public Long firstPts;

    public final void feedPacket(byte[] packet) throws PlaylistParseException {
        Set set = HlsMediaProbe.videoStreamTypes;
        // The first byte must be the sync byte 0x47.
        HlsMediaProbe.require("The source returned corrupt or unsupported TS media.", (packet[0] & 0xFF) == 71);
        HlsMediaProbe.require("The TS media contains a transport error.", (packet[1] & 0x80) == 0);
        // Non-zero scrambling control bits mean the payload is scrambled and cannot be read.
        HlsMediaProbe.require("Encrypted TS media is unsupported.", (packet[3] & 0xC0) == 0);
        int pid = ((packet[1] & 0x1F) << 8) | (packet[2] & 0xFF);
        // The low two bits of af are adaptation_field_control: bit 1 means an adaptation field
        // follows the header, bit 0 means a payload, and 0 is reserved.
        int af = (packet[3] & 0xFF) >> 4;
        int adaptation = af & 3;
        HlsMediaProbe.require("The TS media has an invalid packet header.", adaptation != 0);
        int payloadStart = 4;
        if ((af & 2) != 0) {
            // The payload begins after the 4-byte header, the length byte and the field itself;
            // e.g. length 7 gives payloadStart 12. An adaptation-only packet must fill all 188
            // bytes.
            payloadStart = 5 + (packet[4] & 0xFF);
            HlsMediaProbe.require("The TS media has an invalid adaptation field.", payloadStart <= 188 && (adaptation != 2 || payloadStart == 188));
        }
        // Skips packets with no payload flag or whose adaptation field leaves no payload bytes.
        if ((af & 1) != 0 && payloadStart != 188) {
            boolean payloadUnitStart = (packet[1] & 0x40) != 0;
            if (pid == 0) {
                this.patReader.handle(payloadStart, payloadUnitStart, packet);
                // PAT and PMT packets return early, so they never count as media payload.
                return;
            }
            // pmtPid is -1 until a PAT is read, so this never matches before then.
            if (pid == this.pmtPid) {
                this.pmtReader.handle(payloadStart, payloadUnitStart, packet);
                return;
            }
            // PES packet start code prefix 00 00 01.
            if (payloadUnitStart && payloadStart + 3 <= 188 && (packet[payloadStart] & 0xFF) == 0 && (packet[payloadStart + 1] & 0xFF) == 0 && (packet[payloadStart + 2] & 0xFF) == 1) {
                boolean[] seen = this.payloadSeen;
                seen[pid] = true;
                // A PID not yet listed in a PMT still marks payloadSeen but contributes no PTS.
                if (this.videoPids.contains(pid)) {
                    Long pts = null;
                    // 33-bit PTS from the PES header, present when the PTS flag is set.
                    if (payloadStart + 14 <= 188 && (packet[payloadStart + 7] & 0x80) != 0) {
                        // Assembles 3 + 8 + 7 + 8 + 7 = 33 bits from PES header bytes 9 to 13,
                        // dropping the marker bits, so the value is at most 2^33 - 1.
                        long value = (((long) ((packet[payloadStart + 9] & 0xFF) >> 1) & 7) << 30)
                                | (((long) ((packet[payloadStart + 10] & 0xFF) << 22))
                                | (((long) (packet[payloadStart + 11] & 0xFF) >> 1) << 15)
                                | (((long) (packet[payloadStart + 12] & 0xFF) << 7)))
                                | ((long) ((packet[payloadStart + 13] & 0xFF) >> 1));
                        pts = value;
                    }
                    Long firstPts = this.firstPts;
                    // Keeps the smallest PTS seen; a packet without a PTS leaves firstPts
                    // unchanged.
                    this.firstPts = (firstPts != null && pts != null) ? Math.min(firstPts, pts) : ((pts != null) ? pts : firstPts);
                }
            }
        }
    }

    /**
     * Reads a PAT section and learns the PMT PID of the first program (program number 0 is the
     * network PID and is skipped).
     */
    public final void readPat(byte[] section) {
        // A PAT needs table_id 0 and at least 12 bytes: the 8-byte header, one 4-byte program
        // entry and the trailing 4-byte CRC, which end excludes.
        if (section.length < 12 || (section[0] & 0xFF) != 0) {
            return;
        }
        int end = section.length - 4;
        for (int i = 8; i + 4 <= end; i += 4) {
            int program = ((section[i] & 0xFF) << 8) | (section[i + 1] & 0xFF);
            if (program != 0) {
                // patPid is given the program number; the PMT PID comes from the low 13 bits of
                // the next two bytes.
                this.patPid = program;
                this.pmtPid = ((section[i + 2] & 0x1F) << 8) | (section[i + 3] & 0xFF);
                return;
            }
        }
    }

    /**
     * Reads a PMT section and sorts its elementary streams into video and audio PIDs. A private
     * stream counts as audio when it carries an AC-3, E-AC-3, DTS or AAC descriptor, or a
     * registration descriptor naming one of those formats.
     */
    public final void readPmt(byte[] section) {
        // A PMT needs table_id 2 and at least 16 bytes: the 12-byte header through
        // program_info_length plus the 4-byte CRC.
        if (section.length < 16 || (section[0] & 0xFF) != 2) {
            return;
        }
        int end = section.length - 4;
        int programInfoLength = ((section[10] & 0x0F) << 8) | (section[11] & 0xFF);
        // Skips the program-level descriptors to the first stream entry, each entry being 5 bytes
        // followed by its own descriptors.
        int i = 12 + programInfoLength;
        while (i + 5 <= end) {
            int streamType = section[i] & 0xFF;
            int pid = ((section[i + 1] & 0x1F) << 8) | (section[i + 2] & 0xFF);
            int infoLength = ((section[i + 3] & 0x0F) << 8) | (section[i + 4] & 0xFF);
            int descriptors = i + 5;
            // Clamped to end so the descriptor walk never reads into the CRC, even when infoLength
            // is too large.
            int descriptorsEnd = Math.min(descriptors + infoLength, end);
            if (HlsMediaProbe.videoStreamTypes.contains(streamType)) {
                this.videoPids.add(pid);
            } else if (HlsMediaProbe.audioStreamTypes.contains(streamType)) {
                this.audioPids.add(pid);
            } else {
                int d = descriptors;
                // Walks tag and length pairs until one marks the stream as audio; an overlong
                // length simply ends the walk.
                while (d + 2 <= descriptorsEnd) {
                    int tag = section[d] & 0xFF;
                    int length = section[d + 1] & 0xFF;
                    // For tag 5, the four bytes after tag and length are read as ISO-8859-1 text
                    // and looked up in audioFormatNames.
                    if (HlsMediaProbe.altAudioStreamTypes.contains(tag)
                            || (tag == 5 && length >= 4 && d + 6 <= descriptorsEnd
                                    && HlsMediaProbe.audioFormatNames.contains(new String(section, d + 2, 4, java.nio.charset.StandardCharsets.ISO_8859_1)))) {
                        this.audioPids.add(pid);
                        break;
                    }
                    d += 2 + length;
                }
            }
            // Advances by the unclamped length, so a too-large infoLength ends the loop.
            i = descriptors + infoLength;
        }
    }
}
