package exceptions.base;

/**
 * Unchecked, so that an initializer's create can throw it.
 */
public final class ProcessingException extends RuntimeException {

   public ProcessingException() {
      super();
   }

   public ProcessingException(String message) {
      super(message);
   }

   public ProcessingException(String message, Throwable cause) {
      super(message, cause);
   }
}
