/*
 * Singleton key for the secondary button. All SecondaryKey instances are equal, share one fixed
 * hash and report "tonight:secondary", so findViewFor can compare against SecondaryKey.INSTANCE.
 */
package app.home;

public final class SecondaryKey implements TonightItemKey {
   public static final SecondaryKey INSTANCE;

   static {
      SecondaryKey instance = new SecondaryKey();
      INSTANCE = instance;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SecondaryKey)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String getKey() {
      return "tonight:secondary";
   }

   @Override
   public final int hashCode() {
      return 2096018443;
   }

   @Override
   public final String toString() {
      return "Secondary";
   }
}
