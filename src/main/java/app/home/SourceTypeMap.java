/*
 * Indices 0 and 1 map to 1 and 2; any further ordinal stays 0.
 */
package app.home;

// Maps SourceType constants to switch case labels.
public abstract class SourceTypeMap {
    public static final int[] $SwitchMap$app$home$SourceType;

    static {
        int[] mapping = new int[SourceType.values().length];
        // Each store has its own catch, so one failing entry leaves the others set.
        try {
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$home$SourceType = mapping;
    }
}
