/*
 * Holds an immutable set of two integer codes, 4001 and 4003.
 */
package app.iptv;

import kotlin.collections.SetsKt;
import java.util.Set;

public abstract class ErrorCodes {
    public static final Set ignoredErrorCodes = SetsKt.setOf(new Integer[]{4001, 4003});
}
