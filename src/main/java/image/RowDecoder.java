package image;

import D2.M_2;

import android.graphics.Rect;

import java.util.Arrays;

/**
 * Holds the 4-entry palette that decodeRows fills from; each 2-bit colour code selects one entry.
 */
public final class RowDecoder {
    public final int[] palette = new int[4];
    public Rect clipRect;
    public int[] rowBuffer;
    public int width;
    public int height;
    public boolean interlaced;
    public boolean transparent;

    /**
     * Scales a 4-bit alpha (0 to 15) to 8 bits and puts it in the top byte. Alpha 15 gives 15 * 17
     * = 255, so packColor(0x123456, 15) is 0xff123456.
     */
    public static int packColor(int color, int alpha) {
        return color & 0xffffff | alpha * 17 << 24;
    }

    /**
     * Any index outside the array falls back to entry 0, so the array must not be empty.
     */
    public static int colorAt(int[] colors, int p) {
        return (p < 0 || p >= colors.length) ? colors[0] : colors[p];
    }

    public int lastColor = -1;
    public int lastIndex = -1;

    /**
     * Decodes run-length encoded 2-bit pixels into every second row of {@code pixelBuffer},
     * starting at row 0 when {@code isPadded} is set and at row 1 otherwise.
     */
    public final void decodeRows(M_2 br, boolean isPadded, Rect ir, int[] pixelBuffer) {
        int irWidth = ir.width();
        int irHeight = ir.height();
        // pixelBuffer is row-major with irWidth values per row and must hold at least irWidth *
        // irHeight values.
        int y = isPadded ? 0 : 1;
        int idx = y * irWidth;

        while (true) {
            int x = 0;
            while (true) {
                int phrase = 0;
                int phraseSize = 1;
                int colorIdx;
                int run;

                // A code is one to four nibbles. Reading stops once the value reaches the limit
                // (4, 16, then 64) or after the fourth nibble. The low two bits pick the palette
                // entry and the rest is the run, so nibble 0x9 means entry 1, run 2.
                while (true) {
                    if (phrase >= phraseSize || phraseSize > 64) {
                        colorIdx = phrase & 3;
                        // A run of 0 means fill to the end of the row.
                        run = phrase < 4 ? irWidth : phrase >> 2;
                        break;
                    }
                    if (br.b() < 4) {
                        // With fewer than 4 bits left the data has run out; index -1 ends the
                        // decoding below, before it reaches the palette.
                        colorIdx = -1;
                        run = 0;
                        break;
                    }
                    int nibble = br.i(4);
                    phrase = (phrase << 4) | nibble;
                    phraseSize <<= 2;
                }
                if (colorIdx < 0) {
                    // The data has run out before every row was filled.
                    return;
                }
                // A run is clipped at the row end and never spills into the next row.
                int length = Math.min(run, irWidth - x);
                if (length > 0) {
                    int end = idx + length;
                    Arrays.fill(pixelBuffer, idx, end, palette[colorIdx]);
                    x += length;
                    idx = end;
                }
                if (x >= irWidth) {
                    // Steps by two, so only every other row is written.
                    y += 2;
                    if (y >= irHeight) {
                        return;
                    }
                    idx = y * irWidth;
                    br.c();
                    break;
                }
            }
        }
    }
}
