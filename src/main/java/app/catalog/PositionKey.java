/*
 * Value key wrapping an int position. Equality and hash depend only on that int, so keys with the
 * same position match in maps and sets. toString builds text starting with "Position(position=".
 */
package app.catalog;

import app.dispatch.StringBuilderHelper;

public final class PositionKey implements ItemKey {
  public final int position;

  public PositionKey(int position) {
    this.position = position;
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PositionKey)) return false;
    return this.position == ((PositionKey) o).position;
  }

  @Override
  public final int hashCode() {
    return Integer.hashCode(this.position);
  }

  @Override
  public final String toString() {
    return StringBuilderHelper.build(new StringBuilder("Position(position="), this.position, ')');
  }
}
