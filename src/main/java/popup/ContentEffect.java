/*
 * Contract for an effect run against a LayoutHost with a continuation, implemented by ContentHost.
 */
package popup;

import V4.j_2;

public interface ContentEffect {
    Object runSuspend(LayoutHost layoutHost, j_2 continuation);
}
