/*
 * Converts EpisodeWithContext to and from any kotlinx.serialization format through a fixed
 * descriptor of fourteen named elements, indexed 0 to 13 in field order. serialize always writes
 * id and episodeNumber. It writes each other element only when the value differs from the
 * constructor's default or the format asks for defaults. deserialize takes elements in whatever
 * order the decoder yields them and records each as a bit in a mask. It passes that mask to the
 * constructor, which rejects a missing id or episodeNumber and fills the rest. The static block
 * creates the instance first because the descriptor refers back to it.
 */
package api;

import kotlin.collections.EmptyList;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import java.util.List;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class EpisodeWithContextSerializer implements GeneratedSerializer {
   /**
    * Single shared instance, reached by the companion's serializer() and by the episode
    * constructor's missing-field check.
    */
   public static final EpisodeWithContextSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      EpisodeWithContextSerializer instance = new EpisodeWithContextSerializer();
      INSTANCE = instance;
      // The boolean on each addElement marks the element optional; only id and episodeNumber pass
      // false, matching the two bits the constructor demands.
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.EpisodeWithContext", instance, 14);
      pluginDescriptor.addElement("id", false);
      pluginDescriptor.addElement("seasonId", true);
      pluginDescriptor.addElement("episodeNumber", false);
      pluginDescriptor.addElement("episodeNumberEnd", true);
      pluginDescriptor.addElement("title", true);
      pluginDescriptor.addElement("durationMs", true);
      pluginDescriptor.addElement("images", true);
      pluginDescriptor.addElement("watchState", true);
      pluginDescriptor.addElement("seriesId", true);
      pluginDescriptor.addElement("seriesTitle", true);
      pluginDescriptor.addElement("seasonNumber", true);
      pluginDescriptor.addElement("seasonImages", true);
      pluginDescriptor.addElement("seriesImages", true);
      pluginDescriptor.addElement("mediaFiles", true);
      descriptor = pluginDescriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // Element indexes passed below must match the addElement order in the static block, or
      // values would be written under the wrong names.
      EpisodeWithContext self = (EpisodeWithContext) value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Lazy[] serializers = EpisodeWithContext.childSerializers;
      output.encodeLongElement(serialDesc, 0, self.id);
      // Optional elements share one rule: write when shouldEncodeElementDefault says so or the
      // value differs from its default. A null seasonId is therefore normally omitted and decodes
      // back to null.
      if (output.shouldEncodeElementDefault(serialDesc, 1) || self.seasonId != null) {
         output.encodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, self.seasonId);
      }

      output.encodeIntElement(serialDesc, 2, self.episodeNumber);
      if (output.shouldEncodeElementDefault(serialDesc, 3) || self.episodeNumberEnd != null) {
         output.encodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, self.episodeNumberEnd);
      }

      // Compared against the same default the constructor supplies when the title bit is clear, so
      // omitting it loses nothing on decode.
      if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.title, "")) {
         output.encodeStringElement(serialDesc, 4, self.title);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 5) || self.durationMs != null) {
         output.encodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, self.durationMs);
      }

      // The value is compared by equals against a fresh Images, which is also the default on
      // decode. An omitted set comes back as a new Images on read.
      if (output.shouldEncodeElementDefault(serialDesc, 6) || !Intrinsics.areEqual(self.images, new Images())) {
         output.encodeSerializableElement(serialDesc, 6, ImagesSerializer.serializer, self.images);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 7) || self.watchState != null) {
         output.encodeNullableSerializableElement(serialDesc, 7, WatchStateSerializer.INSTANCE, self.watchState);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 8) || self.seriesId != null) {
         output.encodeNullableSerializableElement(serialDesc, 8, LongSerializer.INSTANCE, self.seriesId);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 9) || self.seriesTitle != null) {
         output.encodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, self.seriesTitle);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 10) || self.seasonNumber != null) {
         output.encodeNullableSerializableElement(serialDesc, 10, IntSerializer.INSTANCE, self.seasonNumber);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 11) || !Intrinsics.areEqual(self.seasonImages, new Images())) {
         output.encodeSerializableElement(serialDesc, 11, ImagesSerializer.serializer, self.seasonImages);
      }

      if (output.shouldEncodeElementDefault(serialDesc, 12) || !Intrinsics.areEqual(self.seriesImages, new Images())) {
         output.encodeSerializableElement(serialDesc, 12, ImagesSerializer.serializer, self.seriesImages);
      }

      // areEqual calls mediaFiles.equals, and List equality compares contents, so any empty list,
      // not just EmptyList, is omitted here.
      if (output.shouldEncodeElementDefault(serialDesc, 13) || !Intrinsics.areEqual(self.mediaFiles, EmptyList.INSTANCE)) {
         // getValue builds the list serializer on first use and returns the cached one afterwards.
         KSerializer mediaFilesSerializer = (KSerializer)serializers[13].getValue();
         output.encodeSerializableElement(serialDesc, 13, mediaFilesSerializer, self.mediaFiles);
      }

      output.endStructure(serialDesc);
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = EpisodeWithContext.childSerializers;
      // One serializer per element in descriptor order. The nullable fields are wrapped with
      // getNullable so a null can be represented. title, the image sets, the list and the
      // primitives are not wrapped.
      return new KSerializer[]{LongSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), IntSerializer.INSTANCE, BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), ImagesSerializer.serializer, BuiltinSerializersKt.getNullable(WatchStateSerializer.INSTANCE), BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), ImagesSerializer.serializer, ImagesSerializer.serializer, (KSerializer)serializers[13].getValue()};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      Lazy[] serializers = EpisodeWithContext.childSerializers;
      Long durationMs = null;
      long id = 0L;
      List mediaFiles = null;
      Images seriesImages = null;
      Images seasonImages = null;
      Images images = null;
      WatchState watchState = null;
      Long seriesId = null;
      String seriesTitle = null;
      Long seasonId = null;
      Integer seasonNumber = null;
      Integer episodeNumberEnd = null;
      String title = null;
      // Bit 1 << i is set once element i has been read, e.g. reading images (index 6) adds 64; the
      // constructor uses these bits to decide which locals to keep.
      int mask = 0;
      int episodeNumber = 0;

      for(boolean reading = true; reading; ) {
         // Indexes arrive in input order and absent elements are simply never returned; -1 signals
         // the object is finished.
         int index = input.decodeElementIndex(serialDesc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            id = input.decodeLongElement(serialDesc, 0);
            mask |= 1;
            break;
         case 1:
            // The current local is passed as the previous value, so a repeated element is handed
            // the result from its earlier occurrence.
            seasonId = (Long)input.decodeNullableSerializableElement(serialDesc, 1, LongSerializer.INSTANCE, seasonId);
            mask |= 2;
            break;
         case 2:
            episodeNumber = input.decodeIntElement(serialDesc, 2);
            mask |= 4;
            break;
         case 3:
            episodeNumberEnd = (Integer)input.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, episodeNumberEnd);
            mask |= 8;
            break;
         case 4:
            title = input.decodeStringElement(serialDesc, 4);
            mask |= 16;
            break;
         case 5:
            durationMs = (Long)input.decodeNullableSerializableElement(serialDesc, 5, LongSerializer.INSTANCE, durationMs);
            mask |= 32;
            break;
         case 6:
            images = (Images)input.decodeSerializableElement(serialDesc, 6, ImagesSerializer.serializer, images);
            mask |= 64;
            break;
         case 7:
            watchState = (WatchState)input.decodeNullableSerializableElement(serialDesc, 7, WatchStateSerializer.INSTANCE, watchState);
            mask |= 128;
            break;
         case 8:
            seriesId = (Long)input.decodeNullableSerializableElement(serialDesc, 8, LongSerializer.INSTANCE, seriesId);
            mask |= 256;
            break;
         case 9:
            seriesTitle = (String)input.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, seriesTitle);
            mask |= 512;
            break;
         case 10:
            seasonNumber = (Integer)input.decodeNullableSerializableElement(serialDesc, 10, IntSerializer.INSTANCE, seasonNumber);
            mask |= 1024;
            break;
         case 11:
            seasonImages = (Images)input.decodeSerializableElement(serialDesc, 11, ImagesSerializer.serializer, seasonImages);
            mask |= 2048;
            break;
         case 12:
            seriesImages = (Images)input.decodeSerializableElement(serialDesc, 12, ImagesSerializer.serializer, seriesImages);
            mask |= 4096;
            break;
         case 13:
            KSerializer mediaFilesSerializer = (KSerializer)serializers[13].getValue();
            mediaFiles = (List)input.decodeSerializableElement(serialDesc, 13, mediaFilesSerializer, mediaFiles);
            mask |= 8192;
            break;
         default:
            // An index outside 0 to 13 maps to no field and aborts decoding.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: input with only id and episodeNumber leaves mask = 1 | 4 = 5, so the constructor
      // accepts it and defaults the other twelve fields.
      return new EpisodeWithContext(
              mask,
              id,
              seasonId,
              episodeNumber,
              episodeNumberEnd,
              title,
              durationMs,
              images,
              watchState,
              seriesId,
              seriesTitle,
              seasonNumber,
              seasonImages,
              seriesImages,
              mediaFiles
      );
   }

   @Override
   public SerialDescriptor getDescriptor() {
      // Returns the descriptor built once in the static block; the episode constructor uses it to
      // name missing fields.
      return descriptor;
   }
}
