/*
 * Converts PlaybackOutcomeBatch objects, which hold a single required outcomes list, to and from a
 * structured format. deserialize reads only the outcomes element and records its presence in a
 * mask for the PlaybackOutcomeBatch constructor. serialize always writes the list.
 */
package api;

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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PlaybackOutcomeBatchSerializer implements GeneratedSerializer {
   public static final PlaybackOutcomeBatchSerializer INSTANCE = new PlaybackOutcomeBatchSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // One element only: outcomes, at index 0, not optional.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.PlaybackOutcomeBatch", INSTANCE, 1);
      generated.addElement("outcomes", false);
      descriptor = generated;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      // The list serializer comes from slot 0 of PlaybackOutcomeBatch.childSerializers and is
      // resolved lazily. Decoding, encoding and childSerializers all read that same slot, so they
      // always agree on the element format.
      Lazy[] serializers = PlaybackOutcomeBatch.childSerializers;
      boolean running = true;
      List outcomes = null;
      // Bit 0 set means outcomes was read. Input with no outcomes key leaves seen at 0 and
      // outcomes null when they reach the constructor.
      int seen = 0;

      while(running) {
         int index = input.decodeElementIndex(descriptor);
         if(index == -1) {
            running = false;
         } else {
            if(index != 0) {
               // Index 0 is the only valid element; any other index aborts decoding.
               throw new UnknownFieldException(index);
            }

            // getValue resolves the lazy serializer on first use, and later calls reuse the same
            // instance.
            outcomes = (List)input.decodeSerializableElement(descriptor, 0, (KSerializer)serializers[0].getValue(), outcomes);
            seen |= 1;
         }
      }

      input.endStructure(descriptor);
      return new PlaybackOutcomeBatch(seen, outcomes);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      PlaybackOutcomeBatch batch = (PlaybackOutcomeBatch)value;
      Intrinsics.checkNotNullParameter(batch, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // The list is written on every call, even when it is empty, because the element is required.
      output.encodeSerializableElement(descriptor, 0, (KSerializer)PlaybackOutcomeBatch.childSerializers[0].getValue(), batch.outcomes);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer outcomesSerializer = (KSerializer)PlaybackOutcomeBatch.childSerializers[0].getValue();
      // Wraps that same lazy slot in a one-element array, at index 0 as in the descriptor.
      return new KSerializer[]{outcomesSerializer};
   }
}
