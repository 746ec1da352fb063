/*
 * Converts PagedSeries to and from any kotlinx.serialization format, mirroring
 * PagedMoviesSerializer element for element. The descriptor has four elements, items, total, limit
 * and offset, each marked required. serialize writes all four unconditionally, taking the item
 * list serializer lazily from PagedSeries.$childSerializers. deserialize reads elements in the
 * decoder's order, records each as a mask bit and passes the mask with the values to the
 * PagedSeries constructor.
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

public final class PagedSeriesSerializer implements GeneratedSerializer {
   public static final PagedSeriesSerializer INSTANCE;
   private static final SerialDescriptor descriptor;

   static {
      PagedSeriesSerializer instance = new PagedSeriesSerializer();
      INSTANCE = instance;
      PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PagedSeries", instance, 4);
      // Element indexes 0 to 3 here must stay in step with the indexes used in serialize,
      // childSerializers and deserialize.
      pluginDescriptor.addElement("items", false);
      pluginDescriptor.addElement("total", false);
      pluginDescriptor.addElement("limit", false);
      pluginDescriptor.addElement("offset", false);
      descriptor = pluginDescriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      PagedSeries self = (PagedSeries) value;
      SerialDescriptor serialDesc = descriptor;
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      Lazy[] serializers = PagedSeries.$childSerializers;
      // The lazy entry at index 0 is the item list serializer, built on first getValue and reused
      // afterwards.
      KSerializer itemsSerializer = (KSerializer)serializers[0].getValue();
      output.encodeSerializableElement(serialDesc, 0, itemsSerializer, self.items);
      output.encodeLongElement(serialDesc, 1, self.total);
      output.encodeIntElement(serialDesc, 2, self.limit);
      output.encodeIntElement(serialDesc, 3, self.offset);
      output.endStructure(serialDesc);
   }

   @Override
   public KSerializer[] childSerializers() {
      Lazy[] serializers = PagedSeries.$childSerializers;
      // Same order as the descriptor: list serializer, then Long, Int, Int.
      return new KSerializer[]{(KSerializer)serializers[0].getValue(), LongSerializer.INSTANCE, IntSerializer.INSTANCE, IntSerializer.INSTANCE};
   }

   @Override
   public Object deserialize(Decoder decoder) {
      SerialDescriptor serialDesc = descriptor;
      CompositeDecoder input = decoder.beginStructure(serialDesc);
      Lazy[] serializers = PagedSeries.$childSerializers;
      // Bit 1 << i marks element i as read; reading only items and total, for example, gives 1 | 2
      // = 3.
      int mask = 0;
      long total = 0L;
      int offset = 0;
      int limit = 0;
      List items = null;

      for(boolean reading = true; reading; ) {
         // The decoder yields indexes as it meets them in the input; -1 means the object is
         // complete.
         int index = input.decodeElementIndex(serialDesc);
         switch(index) {
         case -1:
            reading = false;
            break;
         case 0:
            KSerializer itemsSerializer = (KSerializer)serializers[0].getValue();
            // The earlier list, if any, is passed as the previous value for a repeated items
            // element.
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
            // An index outside 0 to 3 names no element and aborts decoding.
            throw new UnknownFieldException(index);
         }
      }

      input.endStructure(serialDesc);
      // The mask travels with the values so the constructor can tell which elements were actually
      // read.
      return new PagedSeries(mask, items, total, limit, offset);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
