package app.iptv;

public abstract class IptvFileHeader {
    /**
     * Header bytes taken from this fixed text, trailing newline included.
     */
    public static final byte[] MAGIC = n5.r_2.N("QSIPTV2\n");
}
