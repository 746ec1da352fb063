package app.catalog;

/**
 * Visual style variants of a card's icon.
 */

public enum IconStyle {
    /**
     * The declaration order sets each constant's ordinal.
     */
    Primary, Secondary, Icon
}
