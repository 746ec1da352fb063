/*
 * Common type for the row's item keys; each implementation supplies a string through getKey.
 */
package app.home;

public interface TonightItemKey {
   String getKey();
}
