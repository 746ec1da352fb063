/*
 * Builds display labels for subtitle streams, maps a stream index to its position among embedded
 * subtitle tracks, and merges a PlaybackInfo result back into a QuicksilverQueueItem. Each
 * function works only on its arguments and keeps no state.
 */
package app.quicksilver;

import api.MediaFile;
import api.MediaStream;
import api.PlaybackInfo;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import app.collections.ListUtils;
import kotlin.collections.SetsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class SubtitleHelpers {
   /**
    * The names are lower case and Set lookup is case-sensitive, so a codec must be lower-cased
    * before checking membership.
    */
   public static final Set subtitleCodecs = SetsKt.setOf(new String[]{"pgs", "pgssub", "hdmv_pgs_subtitle", "dvd_subtitle", "dvdsub", "dvb_subtitle"});

   /**
    * Joins the non-blank language, title and upper-cased codec with a middle dot. Language "eng"
    * and codec "srt" with no title give "eng · SRT".
    */
   public static final String describeSubtitle(MediaStream $this$describe) {
      String language = $this$describe.language;
      String codecLabel = null;
      if (language == null || StringsKt.isBlank(language)) {
         language = null;
      }

      String title = $this$describe.title;
      if (title == null || StringsKt.isBlank(title)) {
         title = null;
      }

      String codec = $this$describe.codec;
      if (StringsKt.isBlank(codec)) {
         codec = null;
      }

      if (codec != null) {
         codecLabel = codec.toUpperCase(Locale.ROOT);
         Intrinsics.checkNotNullExpressionValue(codecLabel, "toUpperCase(...)");
      }

      String description = ListUtils.joinToString(ArraysKt.filterNotNull(new String[]{language, title, codecLabel}), " \u00b7 ", null, null, null, 62);
      // The description is blank only when all three parts were dropped, and the stream index then
      // serves as the label, such as "Subtitle 3".
      if (StringsKt.isBlank(description)) {
         return "Subtitle " + $this$describe.index;
      }

      return description;
   }

   /**
    * Returns the position among embedded subtitle streams, not the stream index, or null if no
    * such stream has that index. With subtitle streams at indexes 2, 3 (external) and 5, index 5
    * gives 1 and index 3 gives null.
    */
   public static final Integer findSubtitleIndex(MediaFile $this$findSubtitleIndex, int index) {
      Intrinsics.checkNotNullParameter($this$findSubtitleIndex, "<this>");
      Iterable streams = $this$findSubtitleIndex.streams;
      ArrayList subtitles = new ArrayList<>();
      for (Object element : streams) {
         MediaStream it = (MediaStream)element;
         if (Intrinsics.areEqual(it.kind, "subtitle") && !it.isExternal) {
            subtitles.add(element);
         }
      }

      int size = subtitles.size();
      int position = 0;
      int i = 0;
      while (true) {
         if (i >= size) {
            position = -1;
            break;
         }

         Object element = subtitles.get(i);
         i++;
         if (((MediaStream)element).index == index) {
            break;
         }

         position++;
      }

      Integer result = position;
      if (result.intValue() >= 0) {
         return result;
      }

      return null;
   }

   /**
    * Swaps in the selected media file for every file with the same id, or appends it when none
    * matches. Then passes the playback info's media file id, the new list, the audio stream index
    * and the mode to copy$default.
    */
   public static final QuicksilverQueueItem replaceStreamInfo(QuicksilverQueueItem $this$replaceStreamInfo, PlaybackInfo playbackInfo) {
      Intrinsics.checkNotNullParameter($this$replaceStreamInfo, "<this>");
      Intrinsics.checkNotNullParameter(playbackInfo, "playbackInfo");
      Long mediaFileId = playbackInfo.mediaFileId;
      Iterable mediaFiles = $this$replaceStreamInfo.mediaFiles;
      MediaFile newStreamInfo = playbackInfo.selectedMediaFile;
      ArrayList destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(mediaFiles, 10));
      boolean matched = false;

      for (MediaFile it : (Iterable<MediaFile>)mediaFiles) {
         if (it.id == newStreamInfo.id) {
            matched = true;
            it = newStreamInfo;
         }

         destination.add(it);
      }

      return QuicksilverQueueItem.copy$default($this$replaceStreamInfo, null, mediaFileId, !matched ? CollectionsKt.plus(destination, newStreamInfo) : destination, playbackInfo.selectedAudioStreamIndex, null, null, 0, null, null, 0, playbackInfo.mode, false, null, 458303);
   }
}
