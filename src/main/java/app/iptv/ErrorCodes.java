package app.iptv;

import java.util.Set;

public abstract class ErrorCodes {
    /**
     * Holds the codes 4001 and 4003 as boxed Integers, so lookups must pass Integer values.
     */
    public static final Set ignoredErrorCodes = P4.F_2.w(new Integer[]{4001, 4003});
}
