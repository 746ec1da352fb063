/*
 * Pairs an optional episode with an action string, built through a presence mask that replaces
 * absent values with defaults. equals, hashCode and toString all cover both fields.
 */
package api;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeTarget {
   public final EpisodeWithContext episode;
   public final String action;
   public static final EpisodeTargetSerializerHolder Companion = new EpisodeTargetSerializerHolder();

   /**
    * Bit 1 marks the episode present and bit 2 the action. With seen1 = 1 the episode is kept and
    * action falls back to "unavailable"; with 0 the episode is also null.
    */
   public EpisodeTarget(int seen1, EpisodeWithContext episode, String action) {
      if ((seen1 & 1) == 0) {
         episode = null;
      }

      if ((seen1 & 2) == 0) {
         action = "unavailable";
      }

      this.episode = episode;
      this.action = action;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpisodeTarget)) {
         return false;
      } else {
         EpisodeTarget target = (EpisodeTarget)other;
         if (!Intrinsics.areEqual(this.episode, target.episode)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.action, target.action);
         }
      }
   }

   @Override
   public int hashCode() {
      // A null episode hashes as 0; action is dereferenced directly, and the constructor's default
      // keeps it non-null.
      int hash = this.episode == null ? 0 : this.episode.hashCode();
      return hash * 31 + this.action.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("EpisodeTarget(episode=").append(this.episode).append(", action=");
      return StringBuilderHelper.finish(builder, this.action, ')');
   }
}
