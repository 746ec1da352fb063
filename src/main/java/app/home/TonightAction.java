/*
 * Enumerates two constants, StartOver and Details, with no fields or behaviour.
 */
package app.home;

public enum TonightAction {
   StartOver,
   Details;
}
