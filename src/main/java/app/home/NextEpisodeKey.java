/*
 * Identifies one next-episode entry by its episode id. Equality and hash use only episodeId, and
 * the string key is built once in the constructor, so episode 42 yields "tonight:next:42".
 */
package app.home;

public final class NextEpisodeKey implements TonightItemKey {
   public final long episodeId;
   public final String key;

   public NextEpisodeKey(long episodeId) {
      this.episodeId = episodeId;
      this.key = "tonight:next:" + episodeId;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof NextEpisodeKey)) {
         return false;
      } else {
         // Two separate key objects for the same id compare equal.
         return this.episodeId == ((NextEpisodeKey) other).episodeId;
      }
   }

   @Override
   public final String getKey() {
      return this.key;
   }

   @Override
   public final int hashCode() {
      return Long.hashCode(this.episodeId);
   }

   @Override
   public final String toString() {
      return "Next(episodeId=" + this.episodeId + ')';
   }
}
