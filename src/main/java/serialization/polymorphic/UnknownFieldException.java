/*
 * SerialException for an unrecognized field. The int constructor builds its message from a fixed
 * prefix and the index.
 */
package serialization.polymorphic;

import app.fonts.DataStringUtils;

public class UnknownFieldException extends SerialException {
   public UnknownFieldException(int index) {
      super(DataStringUtils.concat("An unknown field for index ", index));
   }

   public UnknownFieldException(String s) {
      super(s);
   }
}
