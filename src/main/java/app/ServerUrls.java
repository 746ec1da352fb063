package app;

/**
 * Server list.
 */
public abstract class ServerUrls {
    /**
     * Holds one URL, so 0 is the only valid index.
     */
    public static final String[] serverUrls = {"https://server1.example"};
}
