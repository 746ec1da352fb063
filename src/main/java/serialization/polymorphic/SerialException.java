/*
 * Serialization error extending IllegalArgumentException, so it is unchecked and caught by
 * IllegalArgumentException handlers.
 */
package serialization.polymorphic;

public class SerialException extends IllegalArgumentException {
   public SerialException(String message) {
      super(message);
   }
   public SerialException(String message, Throwable cause) {
      super(message, cause);
   }

}
