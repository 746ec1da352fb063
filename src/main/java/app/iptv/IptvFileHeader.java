/*
 * MAGIC holds a fixed marker string ending in a newline, encoded to bytes once at class load.
 */
package app.iptv;

import kotlin.text.StringsKt;

public abstract class IptvFileHeader {
    public static final byte[] MAGIC = StringsKt.encodeToByteArray("QSIPTV2\n");
}
