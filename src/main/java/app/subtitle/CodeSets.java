/*
 * Holds two fixed sets of integer codes, one in the 4000 range and one in the 5000 range, built
 * once when the class loads.
 */
package app.subtitle;

import collections.ListUtils;

import java.util.Set;

public abstract class CodeSets {
    public static final Set codes4xxx;
    public static final Set codes5xxx;

    static {
        codes4xxx = ListUtils.setOf(new Integer[]{4001, 4002, 4003, 4004, 4005, 4006});
        codes5xxx = ListUtils.setOf(new Integer[]{5001, 5002, 5004, 5003});
    }
}
