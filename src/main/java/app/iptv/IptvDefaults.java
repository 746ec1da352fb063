/*
 * Creates one ChannelGate when the class loads and shares it through the static defaults field.
 */
package app.iptv;

public abstract class IptvDefaults {
    public static final ChannelGate defaults = new ChannelGate();
}
