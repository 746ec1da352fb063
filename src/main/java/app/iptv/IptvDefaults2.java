package app.iptv;

public abstract class IptvDefaults2 {
    /**
     * Single instance created at class load and shared by all users.
     */
    public static final d2.y0_2 shared = new d2.y0_2();
}
