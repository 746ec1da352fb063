/*
 * Immutable value pairing an optional Integer index with a required label, compared and hashed by
 * both fields together.
 */
package app.playback;

import app.dispatch.StringBuilderHelper;
import kotlin.jvm.internal.Intrinsics;

public final class AudioTrackOption {
   public final Integer index;
   public final String label;

   public AudioTrackOption(Integer index, String label) {
      // The label must be non-null and the check throws otherwise, while index may be null.
      Intrinsics.checkNotNullParameter(label, "label");
      this.index = index;
      this.label = label;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AudioTrackOption)) {
         return false;
      } else {
         AudioTrackOption option = (AudioTrackOption)other;
         // Intrinsics.areEqual treats two null indexes as equal, so two options without an index
         // compare by label alone.
         if (!Intrinsics.areEqual(this.index, option.index)) {
            return false;
         } else if (!Intrinsics.areEqual(this.label, option.label)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public final int hashCode() {
      Integer index = this.index;
      int result;
      // A null index contributes 0, which keeps the hash consistent with equals treating two null
      // indexes as equal.
      if (index == null) {
         result = 0;
      } else {
         result = index.hashCode();
      }

      // The hash is labelHash + indexHash * 31; for example, index 2 gives labelHash + 62.
      return this.label.hashCode() + result * 31;
   }

   @Override
   public final String toString() {
      StringBuilder builder = (new StringBuilder("AudioTrackOption(index=")).append(this.index).append(", label=");
      return StringBuilderHelper.appendAndFinish(builder, this.label, ')');
   }
}
