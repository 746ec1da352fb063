package app.ts;

import java.io.ByteArrayOutputStream;
import kotlin.jvm.functions.Function1;

/**
 * Gathers one PSI section (PAT or PMT) from the payloads of 188-byte TS packets and hands the
 * whole section, from table_id to the CRC, to its reader. A section starts at the pointer field of
 * a packet with payload_unit_start set; later packets of the same PID continue it.
 */
public final class PacketHandler {
    private final Function1 reader;
    private final ByteArrayOutputStream section = new ByteArrayOutputStream();
    private boolean collecting;

    public PacketHandler(Function1 reader) {
        this.reader = reader;
    }

    public final void handle(int payloadStart, boolean unitStart, byte[] packet) {
        int start = payloadStart;
        if (unitStart) {
            // The pointer field says how many bytes of the previous section come first.
            start = payloadStart + 1 + (packet[payloadStart] & 0xFF);
            if (this.collecting) {
                this.section.write(packet, payloadStart + 1, Math.min(start, packet.length) - payloadStart - 1);
                readIfComplete();
            }
            this.section.reset();
            this.collecting = true;
        }
        if (!this.collecting || start >= packet.length) {
            return;
        }
        this.section.write(packet, start, packet.length - start);
        readIfComplete();
    }

    /** Hands the gathered section to the reader once all its bytes are in, and stops gathering. */
    private void readIfComplete() {
        byte[] bytes = this.section.toByteArray();
        if (bytes.length < 3) {
            return;
        }
        int total = 3 + (((bytes[1] & 0x0F) << 8) | (bytes[2] & 0xFF));
        if (bytes.length >= total) {
            byte[] complete = new byte[total];
            System.arraycopy(bytes, 0, complete, 0, total);
            this.section.reset();
            this.collecting = false;
            this.reader.invoke(complete);
        }
    }
}
