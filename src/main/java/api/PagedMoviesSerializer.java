/*
 * Converts PagedMovies to and from any kotlinx.serialization format through a descriptor of four
 * required elements: items, total, limit and offset, indexed 0 to 3. serialize writes every
 * element unconditionally. deserialize collects elements in decoder order, sets one mask bit per
 * element read and hands the mask to the PagedMovies constructor. That constructor throws unless
 * all four bits are set. The item list serializer comes lazily from PagedMovies.childSerializers.
 */
package api;

import java.util.List;
import kotlin.Lazy;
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

public final class PagedMoviesSerializer implements GeneratedSerializer {
   public static final PagedMoviesSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PagedMoviesSerializer instance = new PagedMoviesSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PagedMovies", instance, 4);
      // false marks each element required, matching the constructor's demand that the mask contain
      // all of 15.
      pluginDescriptor.addElement("items", false);
      pluginDescriptor.addElement("total", false);
      pluginDescriptor.addElement("limit", false);
      pluginDescriptor.addElement("offset", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      PagedMovies self = (PagedMovies) value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Lazy[] serializers = PagedMovies.childSerializers;
      // With no optional elements there is no default-skipping, so every value is written each
      // time.
      KSerializer itemsSerializer = (KSerializer)serializers[0].getValue();
      output.encodeSerializableElement(serialDesc, 0, itemsSerializer, self.items);
      output.encodeLongElement(serialDesc, 1, self.total);
      output.encodeIntElement(serialDesc, 2, self.limit);
      output.encodeIntElement(serialDesc, 3, self.offset);
      output.endStructure(serialDesc);
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = PagedMovies.childSerializers;
      // Descriptor order: the lazy list serializer, then Long for total and Int for limit and
      // offset.
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), LongSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      Lazy[] serializers = PagedMovies.childSerializers;
      // Bit 1 << i records that element i was read. Any clear bit makes the constructor throw, so
      // the zero and null starting values below never end up in a page.
      int mask = 0;
      long total = 0L;
      int offset = 0;
      int limit = 0;
      List items = null;

      for(boolean reading = true; reading; ) {
         // -1 ends the loop; other indexes arrive in whatever order the input presents them.
         int index = input.decodeElementIndex(serialDesc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            KSerializer itemsSerializer = (KSerializer)serializers[0].getValue();
            // The current list is passed as the previous value, so a repeated items element is
            // handed the earlier result.
            items = (List)input.decodeSerializableElement(serialDesc, 0, itemsSerializer, items);
            mask |= 1;
            break;
         case 1:
            total = input.decodeLongElement(serialDesc, 1);
            mask |= 2;
            break;
         case 2:
            limit = input.decodeIntElement(serialDesc, 2);
            mask |= 4;
            break;
         case 3:
            offset = input.decodeIntElement(serialDesc, 3);
            mask |= 8;
            break;
         default:
            // Indexes above 3 name no field and stop decoding.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // Example: all four elements read gives mask 1 | 2 | 4 | 8 = 15 and the page is built; a
      // missing total yields 13 and the constructor throws.
      return new PagedMovies(mask, items, total, limit, offset);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
