/*
 * Converts LoginRequest objects to and from a structured format with three required string
 * elements: username, password and deviceName at indices 0 to 2. deserialize collects them in any
 * order, with one bit per index in a mask handed to the LoginRequest constructor. serialize always
 * writes all three in index order.
 */
package api;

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
import kotlinx.serialization.internal.StringSerializer;

public final class LoginRequestSerializer implements GeneratedSerializer {
   public static final LoginRequestSerializer INSTANCE = new LoginRequestSerializer();
   private static final SerialDescriptor descriptor;

   static {
      // All three elements are marked non-optional, and serialize below never skips any of them.
      PluginGeneratedSerialDescriptor generated = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.LoginRequest", INSTANCE, 3);
      generated.addElement("username", false);
      generated.addElement("password", false);
      generated.addElement("deviceName", false);
      descriptor = generated;
   }

   @Override
   public Object deserialize(Decoder decoder) {
      CompositeDecoder input = decoder.beginStructure(descriptor);
      String username = null;
      int running = 1;
      String deviceName = null;
      String password = null;
      // A complete input sets bits 1, 2 and 4, giving 7; a missing password leaves 5.
      int seen = 0;

      while(running != 0) {
         int index = input.decodeElementIndex(descriptor);
         if(index != -1) {
            if(index != 0) {
               if(index != 1) {
                  if(index != 2) {
                     // Only indices 0 to 2 exist; anything else aborts decoding with
                     // UnknownFieldException.
                     throw new UnknownFieldException(index);
                  }

                  // A field seen twice keeps its later value.
                  deviceName = input.decodeStringElement(descriptor, 2);
                  seen |= 4;
               } else {
                  password = input.decodeStringElement(descriptor, 1);
                  seen |= 2;
               }
            } else {
               username = input.decodeStringElement(descriptor, 0);
               seen |= 1;
            }
         } else {
            running = 0;
         }
      }

      input.endStructure(descriptor);
      return new LoginRequest(seen, username, password, deviceName);
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      LoginRequest request = (LoginRequest)value;
      Intrinsics.checkNotNullParameter(request, "value");
      CompositeEncoder output = encoder.beginStructure(descriptor);
      // No default check applies here, unlike the optional-element serializers; each element is
      // written on every call.
      output.encodeStringElement(descriptor, 0, request.username);
      output.encodeStringElement(descriptor, 1, request.password);
      output.encodeStringElement(descriptor, 2, request.deviceName);
      output.endStructure(descriptor);
   }

   @Override
   public KSerializer[] childSerializers() {
      KSerializer stringSerializer = StringSerializer.INSTANCE;
      // One shared string serializer fills all three slots, in index order.
      return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
   }
}
