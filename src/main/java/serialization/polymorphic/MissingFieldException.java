/*
 * SerialException that also carries the list of missing fields.
 */
package serialization.polymorphic;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class MissingFieldException extends SerialException {
   public final List missingFields;

   public MissingFieldException(List missingFields, String message, SerialException cause) {
      super(message, cause);
      // The null check runs after super, so the exception object already exists when a null list
      // is rejected.
      Intrinsics.checkNotNullParameter(missingFields, "missingFields");
      this.missingFields = missingFields;
   }
}
