package app.iptv;

/**
 * One H.264 NAL unit inside a sample: its bytes run from start (the start code) to end, and type is
 * the unit type from its header, or -1 when the header lies past the sample's end.
 */
public final class NalUnit {
    public final int start;
    public final int end;
    public final int type;

    public NalUnit(int start, int end, int type) {
        this.start = start;
        this.end = end;
        this.type = type;
    }
}
