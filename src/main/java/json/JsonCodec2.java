/*
 * Empty interface combining the value and structure encoder roles.
 */
package json;

import app.serial.codec.StructureEncoder;
import app.serial.codec.ValueEncoder;

public interface JsonCodec2 extends ValueEncoder, StructureEncoder {
}
