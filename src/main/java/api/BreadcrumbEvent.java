package api;

/**
 * Event names for [Breadcrumb.event], each with the string written on the wire.
 */
public enum BreadcrumbEvent {
    Screen("screen"),
    PlaybackState("playback_state"),
    Fallback("fallback"),
    NetworkError("network_error"),
    HdmiChange("hdmi_change"),
    AppState("app_state");

    /**
     * Renaming a constant leaves its wire form unchanged, but editing wireName changes it.
     */
    public final String wireName;

    BreadcrumbEvent(String wireName) {
        this.wireName = wireName;
    }
}
