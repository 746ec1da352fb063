/*
 * Converts ClientDeviceReport objects to and from any kotlinx.serialization format as a structure
 * of ten named elements. The static descriptor fixes each element's index, name and optionality,
 * and childSerializers, serialize and deserialize all address elements by those same indices, so
 * the four must be changed together. serialize always writes the required elements. It writes the
 * nullable elements and the list element only when they differ from their defaults or when the
 * format asks for defaults. deserialize reads elements in whatever order the decoder reports them,
 * records which ones arrived in a bit mask, and passes the mask with the values to the
 * ClientDeviceReport constructor.
 */
package api;

import kotlin.collections.EmptyList;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.List;

/**
 * The generated serializer for the [ClientDeviceReport] class.
 */
public final class ClientDeviceReportSerializer implements GeneratedSerializer {
  /**
   * Declared before the static block, so it is already set when the descriptor below is built with
   * it as the serializer argument.
   */
  public static final ClientDeviceReportSerializer INSTANCE = new ClientDeviceReportSerializer();

  /**
   * Assigned once in the static block and describes elements 0 to 9 in index order.
   */
  private static final SerialDescriptor descriptor;

  /**
   * Returns one serializer per element in descriptor index order. Entries 4, 5 and 7 are wrapped
   * to accept null. Entry 8 is the lazily created serializer that ClientDeviceReport holds in slot
   * 8, the same one serialize and deserialize use for videoDecoders.
   */
  @Override
  public KSerializer[] childSerializers() {
    Lazy[] childSerializers = ClientDeviceReport.childSerializers;
    return new KSerializer[]{
      StringSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      StringSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE),
      StringSerializer.INSTANCE,
      BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE),
      (KSerializer) childSerializers[8].getValue(),
      ClientOutputsSerializer.INSTANCE
    };
  }

  @Override
  public SerialDescriptor getDescriptor() {
    return descriptor;
  }

  /**
   * Copies the fields into locals and writes them in index order between beginStructure and
   * endStructure; no element may be written after endStructure closes the structure.
   */
  @Override
  public void serialize(Encoder encoder, Object obj) {
    ClientDeviceReport value = (ClientDeviceReport) obj;
    // A null value fails here, before any output is started.
    Intrinsics.checkNotNullParameter(value, "value");
    SerialDescriptor serialDesc = descriptor;
    CompositeEncoder output = encoder.beginStructure(serialDesc);
    Lazy[] childSerializers = ClientDeviceReport.childSerializers;
    String installId = value.installId;
    String platform = value.platform;
    String manufacturer = value.manufacturer;
    String model = value.model;
    String firmware = value.firmware;
    String osVersion = value.osVersion;
    String appVersion = value.appVersion;
    Long appVersionCode = value.appVersionCode;
    List videoDecoders = value.videoDecoders;
    ClientOutputs outputs = value.outputs;
    output.encodeStringElement(serialDesc, 0, installId);
    output.encodeStringElement(serialDesc, 1, platform);
    output.encodeStringElement(serialDesc, 2, manufacturer);
    output.encodeStringElement(serialDesc, 3, model);
    // A nullable optional element is skipped when it is null, unless the format asks for defaults.
    // For example, a null firmware under a format that drops defaults leaves the key out entirely,
    // so a later deserialize never sets bit 4.
    if (output.shouldEncodeElementDefault(serialDesc, 4) || firmware != null) {
      output.encodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, firmware);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 5) || osVersion != null) {
      output.encodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, osVersion);
    }
    // appVersion has no default and is always written.
    output.encodeStringElement(serialDesc, 6, appVersion);
    if (output.shouldEncodeElementDefault(serialDesc, 7) || appVersionCode != null) {
      output.encodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, appVersionCode);
    }
    // The list counts as its default when it equals the empty list, so an empty videoDecoders is
    // omitted under the same rule as the null fields.
    if (output.shouldEncodeElementDefault(serialDesc, 8) || !Intrinsics.areEqual(videoDecoders, EmptyList.INSTANCE)) {
      output.encodeSerializableElement(serialDesc, 8, (KSerializer) childSerializers[8].getValue(), videoDecoders);
    }
    // outputs has no default and is always written through ClientOutputsSerializer.
    output.encodeSerializableElement(serialDesc, 9, ClientOutputsSerializer.INSTANCE, outputs);
    output.endStructure(serialDesc);
  }

  /**
   * Reads elements until the decoder reports the end, then builds the object from whatever was
   * found.
   */
  @Override
  public Object deserialize(Decoder decoder) {
    SerialDescriptor serialDesc = descriptor;
    CompositeDecoder input = decoder.beginStructure(serialDesc);
    Lazy[] childSerializers = ClientDeviceReport.childSerializers;

    // Every local starts as null; an element the input lacks stays null and is passed on with its
    // bit in seen0 clear.
    String installId = null;
    String platform = null;
    String manufacturer = null;
    String model = null;
    String firmware = null;
    String osVersion = null;
    String appVersion = null;
    Long appVersionCode = null;
    List videoDecoders = null;
    ClientOutputs outputs = null;
    // Bit i is set when element i is read. For example, input holding only installId and outputs
    // gives 0b1000000001, which is 513.
    int seen0 = 0;
    boolean reading = true;

    while (reading) {
      // Returns -1 once the structure is exhausted, which ends the loop; the order of indices
      // follows the input, not the descriptor.
      int index = input.decodeElementIndex(serialDesc);
      switch (index) {
        case -1:
          reading = false;
          break;
        case 0:
          installId = input.decodeStringElement(serialDesc, 0);
          seen0 |= 0b1;
          break;
        case 1:
          platform = input.decodeStringElement(serialDesc, 1);
          seen0 |= 0b10;
          break;
        case 2:
          manufacturer = input.decodeStringElement(serialDesc, 2);
          seen0 |= 0b100;
          break;
        case 3:
          model = input.decodeStringElement(serialDesc, 3);
          seen0 |= 0b1000;
          break;
        case 4:
          // The value read so far is passed as the previous value, which only matters if the input
          // repeats this element.
          firmware = (String) input.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, firmware);
          seen0 |= 0b10000;
          break;
        case 5:
          osVersion = (String) input.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, osVersion);
          seen0 |= 0b100000;
          break;
        case 6:
          appVersion = input.decodeStringElement(serialDesc, 6);
          seen0 |= 0b1000000;
          break;
        case 7:
          appVersionCode = (Long) input.decodeNullableSerializableElement(serialDesc, 7, LongSerializer.INSTANCE, appVersionCode);
          seen0 |= 0b10000000;
          break;
        case 8:
          videoDecoders = (List) input.decodeSerializableElement(serialDesc, 8, (KSerializer) childSerializers[8].getValue(), videoDecoders);
          seen0 |= 0b100000000;
          break;
        case 9:
          outputs = (ClientOutputs) input.decodeSerializableElement(serialDesc, 9, ClientOutputsSerializer.INSTANCE, outputs);
          seen0 |= 0b1000000000;
          break;
        default:
          // An index outside 0 to 9 is rejected, not ignored.
          throw new UnknownFieldException(index);
      }
    }
    // Closes the structure before construction, so the decoder is finished with it even if the
    // constructor then fails.
    input.endStructure(serialDesc);
    return new ClientDeviceReport(
      seen0,
      installId,
      platform,
      manufacturer,
      model,
      firmware,
      osVersion,
      appVersion,
      appVersionCode,
      videoDecoders,
      outputs
    );
  }

  static {
    // The count of 10 must equal the length of childSerializers and the number of addElement
    // calls.
    PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("dev.quicksilver.androidtv.api.ClientDeviceReport", INSTANCE, 10);
    // The second argument marks an element optional. Here firmware, osVersion, appVersionCode and
    // videoDecoders are optional, exactly the elements serialize may skip.
    serialDesc.addElement("installId", false);
    serialDesc.addElement("platform", false);
    serialDesc.addElement("manufacturer", false);
    serialDesc.addElement("model", false);
    serialDesc.addElement("firmware", true);
    serialDesc.addElement("osVersion", true);
    serialDesc.addElement("appVersion", false);
    serialDesc.addElement("appVersionCode", true);
    serialDesc.addElement("videoDecoders", true);
    serialDesc.addElement("outputs", false);
    descriptor = serialDesc;
  }
}
