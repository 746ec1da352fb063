package exceptions.base;

/**
 * Checked exception, so callers must declare it or catch it.
 */
public final class ProcessingException extends Exception {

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
