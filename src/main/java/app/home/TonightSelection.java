/*
 * Holds what the tonight row shows: an optional movie, an optional episode with a continuing flag,
 * and the nextUp list. Equality and hashing cover all four fields.
 */
package app.home;

import api.Movie2;
import api.EpisodeWithContext;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TonightSelection {
   public final EpisodeWithContext episode;
   public final boolean continuing;
   public final Movie2 movie;
   public final List nextUp;

   public TonightSelection(Movie2 movie, EpisodeWithContext episode, boolean continuing, List nextUp) {
      this.movie = movie;
      this.episode = episode;
      this.continuing = continuing;
      this.nextUp = nextUp;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TonightSelection)) {
         return false;
      } else {
         TonightSelection selection = (TonightSelection) other;
         // Intrinsics.areEqual treats two nulls as equal, so two selections with no movie still
         // match on that field.
         if (!Intrinsics.areEqual(this.movie, selection.movie)) {
            return false;
         } else if (!Intrinsics.areEqual(this.episode, selection.episode)) {
            return false;
         } else if (this.continuing != selection.continuing) {
            return false;
         } else if (!Intrinsics.areEqual(this.nextUp, selection.nextUp)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      // movie and episode may be null and hash as 0; nextUp is dereferenced directly, so hashCode
      // needs it non-null. Example: null movie, null episode, continuing true and an empty nextUp
      // give 0, 0, 1231, then 1231*31+1 = 38162.
      int hash = this.movie == null ? 0 : this.movie.hashCode();
      hash = hash * 31 + (this.episode == null ? 0 : this.episode.hashCode());
      hash = hash * 31 + Boolean.hashCode(this.continuing);
      return hash * 31 + this.nextUp.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("TonightSelection(movie=");
      builder.append(this.movie).append(", episode=").append(this.episode).append(", continuing=");
      builder.append(this.continuing).append(", nextUp=");
      builder.append(this.nextUp);
      builder.append(')');
      return builder.toString();
   }
}
