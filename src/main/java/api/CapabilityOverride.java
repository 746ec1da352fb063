/*
 * Immutable value of three string sets and one nullable resolution string, with DEFAULT holding
 * empty sets and no resolution. The constructor, equals, hashCode and toString all cover the same
 * four fields in the same order. Comparison therefore rests on set contents rather than identity.
 */
package api;

import app.dispatch.StringBuilderHelper;
import java.util.Set;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class CapabilityOverride {
   public final Set<String> excludedVideoCodecs;
   public final Set<String> excludedAudioCodecs;
   public final Set<String> disabledPassthroughCodecs;
   public final String maxResolution;
   /**
    * Shared baseline instance. Because equals compares contents, any override built with three
    * empty sets and a null resolution equals DEFAULT.
    */
   public static final CapabilityOverride DEFAULT = new CapabilityOverride(EmptySet.INSTANCE, EmptySet.INSTANCE, EmptySet.INSTANCE, null);

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof CapabilityOverride)) {
         return false;
      } else {
         CapabilityOverride that = (CapabilityOverride)other;
         // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the sets
         // match by contents under the Set contract.
         if(!Intrinsics.areEqual(this.excludedVideoCodecs, that.excludedVideoCodecs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.excludedAudioCodecs, that.excludedAudioCodecs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.disabledPassthroughCodecs, that.disabledPassthroughCodecs)) {
            return false;
         } else if(!Intrinsics.areEqual(this.maxResolution, that.maxResolution)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public int hashCode() {
      // Each field is added and then multiplied by 31. A null maxResolution adds 0, which matches
      // equals treating two null resolutions as equal.
      int hash = this.excludedVideoCodecs.hashCode() * 31;
      hash = (this.excludedAudioCodecs.hashCode() + hash) * 31;
      hash = (this.disabledPassthroughCodecs.hashCode() + hash) * 31;
      String maxResolution = this.maxResolution;
      return hash + (maxResolution == null ? 0 : maxResolution.hashCode());
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("CapabilityOverride(excludedVideoCodecs=");
      builder.append(this.excludedVideoCodecs);
      builder.append(", excludedAudioCodecs=");
      builder.append(this.excludedAudioCodecs);
      builder.append(", disabledPassthroughCodecs=");
      builder.append(this.disabledPassthroughCodecs);
      builder.append(", maxResolution=");
      return StringBuilderHelper.finish(builder, this.maxResolution, ')');
   }

   /**
    * The three sets are stored as given and must be non-null; only maxResolution may be null.
    */
   public CapabilityOverride(Set excludedVideoCodecs, Set excludedAudioCodecs, Set disabledPassthroughCodecs, String maxResolution) {
      Intrinsics.checkNotNullParameter(excludedVideoCodecs, "excludedVideoCodecs");
      Intrinsics.checkNotNullParameter(excludedAudioCodecs, "excludedAudioCodecs");
      Intrinsics.checkNotNullParameter(disabledPassthroughCodecs, "disabledPassthroughCodecs");
      this.excludedVideoCodecs = excludedVideoCodecs;
      this.excludedAudioCodecs = excludedAudioCodecs;
      this.disabledPassthroughCodecs = disabledPassthroughCodecs;
      this.maxResolution = maxResolution;
   }
}
