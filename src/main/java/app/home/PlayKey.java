/*
 * Singleton key for the play button. Every PlayKey compares equal to every other, hashes to one
 * fixed constant and reports "tonight:play", so any instance matches PlayKey.INSTANCE in
 * findViewFor.
 */
package app.home;

public final class PlayKey implements TonightItemKey {
   public static final PlayKey INSTANCE;

   static {
      PlayKey instance = new PlayKey();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PlayKey)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String getKey() {
      return "tonight:play";
   }

   @Override
   public final int hashCode() {
      return -627915203;
   }

   @Override
   public final String toString() {
      return "Play";
   }
}
