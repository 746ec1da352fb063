/*
 * Converts Season objects to and from a structured format with eight elements. id and seasonNumber
 * are required; name, overview, airDate, episodeCount, unwatchedEpisodeCount and images are
 * optional. deserialize dispatches each reported index through a switch, stores the value and sets
 * that index's bit in a mask handed to the Season constructor. serialize always writes the
 * required pair, and writes each optional element only when it differs from its default or the
 * encoder asks for defaults. childSerializers supplies the same per-index serializers.
 */
package api;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class SeasonSerializer implements GeneratedSerializer {
   public static final SeasonSerializer INSTANCE = new SeasonSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Indices run id 0, seasonNumber 1, name 2, overview 3, airDate 4, episodeCount 5,
      // unwatchedEpisodeCount 6, images 7.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.Season", INSTANCE, 8);
      generated.addElement("id", false);
      generated.addElement("seasonNumber", false);
      generated.addElement("name", true);
      generated.addElement("overview", true);
      generated.addElement("airDate", true);
      generated.addElement("episodeCount", true);
      generated.addElement("unwatchedEpisodeCount", true);
      generated.addElement("images", true);
      descriptor = generated;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      Long unwatchedEpisodeCount = null;
      boolean running = true;
      Images images = null;
      String name = null;
      String airDate = null;
      // Bit n marks index n as read; a season carrying only id, seasonNumber and images yields 1 +
      // 2 + 128 = 131.
      int seen = 0;
      long id = 0L;
      String overview = null;
      int seasonNumber = 0;
      // id, seasonNumber and episodeCount stay 0 when their keys never appear. Only the mask
      // records whether a 0 was decoded or never read.
      long episodeCount = 0L;

      while(running) {
         int index = input.decodeElementIndex(descriptor);
         switch (index) {
            // A value of -1 ends the loop once the decoder has no more elements.
            case -1:
               running = false;
               break;
            case 0:
               id = input.decodeLongElement(descriptor, 0);
               seen |= 1;
               break;
            case 1:
               seasonNumber = input.decodeIntElement(descriptor, 1);
               seen |= 2;
               break;
            case 2:
               name = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
               seen |= 4;
               break;
            case 3:
               overview = (String)input.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, overview);
               seen |= 8;
               break;
            case 4:
               airDate = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, airDate);
               seen |= 16;
               break;
            case 5:
               // episodeCount is a plain long, unlike the nullable unwatchedEpisodeCount at index
               // 6, so it cannot be decoded as null.
               episodeCount = input.decodeLongElement(descriptor, 5);
               seen |= 32;
               break;
            case 6:
               unwatchedEpisodeCount = (Long)input.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, unwatchedEpisodeCount);
               seen |= 64;
               break;
            case 7:
               // images is decoded with ImagesSerializer into an Images and is not
               // nullable.
               images = (Images)input.decodeSerializableElement(descriptor, 7, ImagesSerializer.serializer, images);
               seen |= 128;
               break;
            // Any index outside 0 to 7 aborts decoding.
            default:
               throw new UnknownFieldException(index);
         }
      }

      // The structure is closed only after every element has been read.
      input.endStructure(descriptor);
      return new Season(seen, id, seasonNumber, name, overview, airDate, episodeCount, unwatchedEpisodeCount, images);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      Season season = (Season)value;
      Intrinsics.checkNotNullParameter(season, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      long id = season.id;
      Images images = season.images;
      Long unwatchedEpisodeCount = season.unwatchedEpisodeCount;
      long episodeCount = season.episodeCount;
      String airDate = season.airDate;
      String overview = season.overview;
      String name = season.name;
      // id and seasonNumber are written on every call as the required pair.
      output.encodeLongElement(descriptor, 0, id);
      output.encodeIntElement(descriptor, 1, season.seasonNumber);
      // optional properties are written only when they differ from their defaults or when defaults are encoded
      if(output.shouldEncodeElementDefault(descriptor, 2) || name != null) {
         output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, name);
      }
      if(output.shouldEncodeElementDefault(descriptor, 3) || overview != null) {
         output.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, overview);
      }
      if(output.shouldEncodeElementDefault(descriptor, 4) || airDate != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, airDate);
      }
      // episodeCount's default is 0, so a count of 0 is left out unless defaults are encoded,
      // while a count of 12 is always written.
      if(output.shouldEncodeElementDefault(descriptor, 5) || episodeCount != 0L) {
         output.encodeLongElement(descriptor, 5, episodeCount);
      }
      // This nullable count is compared with null, not with 0, so an unwatched count of 0 is still
      // written.
      if(output.shouldEncodeElementDefault(descriptor, 6) || unwatchedEpisodeCount != null) {
         output.encodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, unwatchedEpisodeCount);
      }
      // A new Images is built on every call for this comparison. Omitting images depends
      // on Images.equals matching a default-constructed instance by value.
      if(output.shouldEncodeElementDefault(descriptor, 7) || !Intrinsics.areEqual(images, new Images())) {
         // Uses the same ImagesSerializer.serializer as decoding, so both directions share one
         // format.
         output.encodeSerializableElement(descriptor, 7, ImagesSerializer.serializer, images);
      }
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      LongSerializer longSerializer = LongSerializer.INSTANCE;
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableName = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableOverview = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableAirDate = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableUnwatched = BuiltinSerializersKt.getNullable(longSerializer);
      // Slot 5 reuses the plain long serializer and slot 6 its nullable wrapper, mirroring the
      // types used when decoding. images at slot 7 is not wrapped.
      return new KSerializer[]{longSerializer, IntSerializer.INSTANCE, nullableName, nullableOverview, nullableAirDate, longSerializer, nullableUnwatched, ImagesSerializer.serializer};
   }
}
