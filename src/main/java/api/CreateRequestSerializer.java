/*
 * Converts CreateRequest objects to and from a structured format using a five-element descriptor.
 * In it, type and tmdbId are required and title, year and posterUrl are optional. deserialize
 * reads elements in whatever order the decoder reports them and sets one bit per index in a mask,
 * which it hands to the CreateRequest constructor with the values. serialize writes the required
 * elements unconditionally and the optional ones only when set. childSerializers lists the element
 * serializers in the same index order.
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

public final class CreateRequestSerializer implements GeneratedSerializer {
   public static final CreateRequestSerializer INSTANCE = new CreateRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // Element order defines the indices every method below uses: type 0, tmdbId 1, title 2, year
      // 3, posterUrl 4. The second addElement argument marks whether the element is optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.CreateRequest", INSTANCE, 5);
      generated.addElement("type", false);
      generated.addElement("tmdbId", false);
      generated.addElement("title", true);
      generated.addElement("year", true);
      generated.addElement("posterUrl", true);
      descriptor = generated;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String type = null;
      int running = 1;
      String posterUrl = null;
      String title = null;
      Integer year = null;
      // Bit n is set when index n is read; for example, input carrying only type, tmdbId and year
      // ends with seen = 1 | 2 | 8 = 11.
      int seen = 0;
      // Stays 0 if tmdbId never appears in the input.
      long tmdbId = 0L;

      while(running != 0) {
         int index = input.decodeElementIndex(descriptor);
         // A result of -1 from decodeElementIndex means there are no more elements, which ends the
         // loop.
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     if(index != 3) {
                        if(index != 4) {
                           // Any index beyond 4 is not part of the descriptor and aborts decoding.
                           throw new UnknownFieldException(index);
                        }

                        // A repeated key simply overwrites the value decoded earlier for the same
                        // index.
                        posterUrl = (String)input.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, posterUrl);
                        seen |= 16;
                     } else {
                        year = (Integer)input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, year);
                        seen |= 8;
                     }
                  } else {
                     title = (String)input.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, title);
                     seen |= 4;
                  }
               } else {
                  tmdbId = input.decodeLongElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               type = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            running = 0;
         }
      }

      // endStructure must come after the loop and before the object is built, closing the
      // structure begun above.
      input.endStructure(descriptor);
      return new CreateRequest(seen, type, tmdbId, title, year, posterUrl);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      CreateRequest request = (CreateRequest)value;
      Intrinsics.checkNotNullParameter(request, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      String type = request.type;
      String posterUrl = request.posterUrl;
      Integer year = request.year;
      String title = request.title;
      output.encodeStringElement(descriptor, 0, type);
      output.encodeLongElement(descriptor, 1, request.tmdbId);
      // optional properties are written only when set or when defaults are encoded
      if(output.shouldEncodeElementDefault(descriptor, 2) || title != null) {
         // When the encoder asks for defaults, a null title is written out as an explicit null
         // rather than skipped.
         output.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, title);
      }
      if(output.shouldEncodeElementDefault(descriptor, 3) || year != null) {
         output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, year);
      }
      if(output.shouldEncodeElementDefault(descriptor, 4) || posterUrl != null) {
         output.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, posterUrl);
      }
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      KSerializer nullableTitle = BuiltinSerializersKt.getNullable(stringSerializer);
      KSerializer nullableYear = BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
      KSerializer nullablePosterUrl = BuiltinSerializersKt.getNullable(stringSerializer);
      // Array positions must match descriptor indices. The three optional elements use nullable
      // wrappers, while type and tmdbId use plain serializers.
      return new KSerializer[]{stringSerializer, LongSerializer.INSTANCE, nullableTitle, nullableYear, nullablePosterUrl};
   }
}
