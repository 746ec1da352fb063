package app.catalog;

import kotlin.text.Regex;

/** A release version major.minor.patch with an optional label after a dash ("1.2.3-beta.4"). */
public final class ReleaseVersion {
    /** Groups: 1 major, 2 minor, 3 patch, 4 the label (empty when absent); a leading "v" is allowed. */
    public static final Regex PATTERN = new Regex("v?(\\d+)\\.(\\d+)\\.(\\d+)(?:-(.*))?");

    public final int major;
    public final int minor;
    public final int patch;
    public final String label;

    public ReleaseVersion(int major, int minor, int patch, String label) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.label = label;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch + (label != null ? "-" + label : "");
    }
}
