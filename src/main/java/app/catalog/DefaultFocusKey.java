/*
 * Stateless singleton key: any two DefaultFocusKey objects are equal and share one fixed hash
 * code, and toString gives "Default".
 */
package app.catalog;

public final class DefaultFocusKey implements ItemKey {
  public static final DefaultFocusKey INSTANCE = new DefaultFocusKey();

  @Override
  public final boolean equals(Object other) {
    if (this == other) return true;
    if (!(other instanceof DefaultFocusKey)) return false;
    return true;
  }

  @Override
  public final int hashCode() {
    return -76101288;
  }

  @Override
  public final String toString() {
    return "Default";
  }
}
