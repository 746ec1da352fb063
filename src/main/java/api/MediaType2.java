/*
 * Two media kinds, each carrying its lowercase string form in value.
 */
package api;

public enum MediaType2 {
   Movie("movie"),
   Series("series");

   public final String value;

   private MediaType2(String value) {
      this.value = value;
   }
}
