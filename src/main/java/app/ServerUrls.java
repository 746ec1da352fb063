package app;

/**
 * Server list.
 */
public abstract class ServerUrls {
    /**
     * Holds one URL, so 0 is the only valid index.
     * The system property quicksilver.serverUrl points it at another server, such as the
     * stand-in on this machine.
     */
    public static final String[] serverUrls = {System.getProperty("quicksilver.serverUrl", "https://server1.example")};
}
