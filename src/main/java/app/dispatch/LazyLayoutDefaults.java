/*
 * Static initialisation runs once, when the class is first loaded: it sets DEFAULT_SCROLL_SIZE to
 * 0 and calls UnitsHolder.init.
 */
package app.dispatch;

import app.units.UnitsHolder;

public abstract class LazyLayoutDefaults {


    static {
        DEFAULT_SCROLL_SIZE = 0;
        UnitsHolder.init(0, 0, 5);
    }
    public static final int DEFAULT_SCROLL_SIZE;


}
