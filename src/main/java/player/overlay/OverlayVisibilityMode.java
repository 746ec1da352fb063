/*
 * Outcomes of key classification. KeyEventHandler switches on their ordinals, so declaration order
 * matters.
 */
package player.overlay;

public enum OverlayVisibilityMode {
    Hide,
    Show,
    PassThrough
}
