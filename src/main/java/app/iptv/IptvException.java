/*
 * A checked exception that carries only a message string.
 */
package app.iptv;

public final class IptvException extends Exception {
    public IptvException(String message) {
        super(message);
    }
}
