/*
 * Holds one episode with its season and series context: ids, numbering, title, duration, three
 * image sets, watch state and media files. EpisodeWithContextSerializer.deserialize feeds the
 * mask-taking constructor. That constructor rejects input lacking id or episodeNumber and fills
 * every other absent field with a default. childSerializers supplies the lazily built media file
 * list serializer that the serializer reads. equals and hashCode both walk all fourteen fields in
 * declaration order, so equal episodes hash alike.
 */
package api;

import kotlin.collections.EmptyList;
import java.util.List;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class EpisodeWithContext {
   /**
    * Required: the constructor throws when mask bit 1 is clear, so any episode built through the
    * mask has an id marked present.
    */
   public final long id;
   public final Long seasonId;
   /**
    * Required like id (mask bit 4); a primitive int, so there is no null case.
    */
   public final int episodeNumber;
   public final Integer episodeNumberEnd;
   /**
    * Defaults to an empty string rather than null, which lets hashCode call title.hashCode()
    * without a check.
    */
   public final String title;
   public final Long durationMs;
   /**
    * Never null from the mask path, because an absent set becomes a new Images; hashCode
    * dereferences it, as it does seasonImages and seriesImages.
    */
   public final Images images;
   public final WatchState watchState;
   public final Long seriesId;
   public final String seriesTitle;
   public final Integer seasonNumber;
   public final Images seasonImages;
   public final Images seriesImages;
   /**
    * Defaults to the empty list; its serializer is the lazy entry at index 13 of childSerializers.
    */
   public final List mediaFiles;
   public static final EpisodeWithContextCompanion Companion = new EpisodeWithContextCompanion();
   /**
    * Only index 13 (mediaFiles) holds a lazily built serializer, created on first getValue in
    * PUBLICATION mode. EpisodeWithContextSerializer references the other thirteen element
    * serializers directly.
    */
   public static final Lazy[] childSerializers = new Lazy[]{null, null, null, null, null, null, null, null, null, null, null, null, null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(4))};

   public EpisodeWithContext(int seen1, long id, Long seasonId, int episodeNumber, Integer episodeNumberEnd, String title, Long durationMs, Images images, WatchState watchState, Long seriesId, String seriesTitle, Integer seasonNumber, Images seasonImages, Images seriesImages, List mediaFiles) {
      // Bits 1 and 4 are id and episodeNumber, and masking with 5 keeps just those two. Mask 21
      // gives 21 & 5 = 5 and passes. Mask 17 gives 1, so throwMissingFieldException throws and
      // uses the serializer's descriptor to name the absent element.
      if (5 != (seen1 & 5)) {
         PluginExceptionsKt.throwMissingFieldException(seen1, 5, EpisodeWithContextSerializer.INSTANCE.getDescriptor());
      }

      // Stored straight from the argument because the check above has already guaranteed that both
      // id and episodeNumber were supplied.
      this.id = id;
      if ((seen1 & 2) == 0) {
         seasonId = null;
      }

      this.seasonId = seasonId;
      this.episodeNumber = episodeNumber;
      if ((seen1 & 8) == 0) {
         episodeNumberEnd = null;
      }

      this.episodeNumberEnd = episodeNumberEnd;
      if ((seen1 & 16) == 0) {
         title = "";
      }

      this.title = title;
      if ((seen1 & 32) == 0) {
         durationMs = null;
      }

      this.durationMs = durationMs;
      if ((seen1 & 64) == 0) {
         // Each absent image field gets its own new Images, so defaults never share an instance.
         images = new Images();
      }

      this.images = images;
      if ((seen1 & 128) == 0) {
         watchState = null;
      }

      this.watchState = watchState;
      if ((seen1 & 256) == 0) {
         seriesId = null;
      }

      this.seriesId = seriesId;
      if ((seen1 & 512) == 0) {
         seriesTitle = null;
      }

      this.seriesTitle = seriesTitle;
      if ((seen1 & 1024) == 0) {
         seasonNumber = null;
      }

      this.seasonNumber = seasonNumber;
      if ((seen1 & 2048) == 0) {
         seasonImages = new Images();
      }

      this.seasonImages = seasonImages;
      if ((seen1 & 4096) == 0) {
         seriesImages = new Images();
      }

      this.seriesImages = seriesImages;
      if ((seen1 & 8192) == 0) {
         mediaFiles = EmptyList.INSTANCE;
      }

      this.mediaFiles = mediaFiles;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EpisodeWithContext)) {
         return false;
      } else {
         EpisodeWithContext episode = (EpisodeWithContext)other;
         if (this.id != episode.id) {
            return false;
         } else if (!Intrinsics.areEqual(this.seasonId, episode.seasonId)) {
            return false;
         } else if (this.episodeNumber != episode.episodeNumber) {
            return false;
         } else if (!Intrinsics.areEqual(this.episodeNumberEnd, episode.episodeNumberEnd)) {
            return false;
         } else if (!Intrinsics.areEqual(this.title, episode.title)) {
            return false;
         } else if (!Intrinsics.areEqual(this.durationMs, episode.durationMs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.images, episode.images)) {
            return false;
         } else if (!Intrinsics.areEqual(this.watchState, episode.watchState)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seriesId, episode.seriesId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seriesTitle, episode.seriesTitle)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seasonNumber, episode.seasonNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seasonImages, episode.seasonImages)) {
            return false;
         } else if (!Intrinsics.areEqual(this.seriesImages, episode.seriesImages)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.mediaFiles, episode.mediaFiles);
         }
      }
   }

   @Override
   public int hashCode() {
      // Folds every field with multiplier 31 in equals order; primitives go through Long.hashCode
      // and Integer.hashCode, and nullable boxes count 0 when null.
      int hash = Long.hashCode(this.id);
      int fieldHash = this.seasonId == null ? 0 : this.seasonId.hashCode();
      // Multiplying the sum by 31 here and then adding episodeNumber is the same as two ordinary
      // fold steps.
      hash = (hash * 31 + fieldHash) * 31;
      hash += Integer.hashCode(this.episodeNumber);
      fieldHash = this.episodeNumberEnd == null ? 0 : this.episodeNumberEnd.hashCode();
      hash = hash * 31 + fieldHash;
      hash = hash * 31 + this.title.hashCode();
      fieldHash = this.durationMs == null ? 0 : this.durationMs.hashCode();
      hash = hash * 31 + fieldHash;
      hash = hash * 31 + this.images.hashCode();
      fieldHash = this.watchState == null ? 0 : this.watchState.hashCode();
      hash = hash * 31 + fieldHash;
      fieldHash = this.seriesId == null ? 0 : this.seriesId.hashCode();
      hash = hash * 31 + fieldHash;
      fieldHash = this.seriesTitle == null ? 0 : this.seriesTitle.hashCode();
      hash = hash * 31 + fieldHash;
      hash = hash * 31 + (this.seasonNumber == null ? 0 : this.seasonNumber.hashCode());
      hash = hash * 31 + this.seasonImages.hashCode();
      hash = hash * 31 + this.seriesImages.hashCode();
      return hash * 31 + this.mediaFiles.hashCode();
   }

   @Override
   public String toString() {
      return "EpisodeWithContext(id=" + this.id + ", seasonId=" + this.seasonId + ", episodeNumber=" + this.episodeNumber + ", episodeNumberEnd=" + this.episodeNumberEnd + ", title=" + this.title + ", durationMs=" + this.durationMs + ", images=" + this.images + ", watchState=" + this.watchState + ", seriesId=" + this.seriesId + ", seriesTitle=" + this.seriesTitle + ", seasonNumber=" + this.seasonNumber + ", seasonImages=" + this.seasonImages + ", seriesImages=" + this.seriesImages + ", mediaFiles=" + this.mediaFiles + ")";
   }
}
