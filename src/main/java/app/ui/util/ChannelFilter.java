/*
 * Contract for a filter that can be switched on and that tests entries.
 */
package app.ui.util;

import entries.Entry;

public interface ChannelFilter {
    boolean isActive();
    boolean accepts(Entry item);
}
