/*
 * Four media kinds, each carrying a lowercase string in value.
 */
package api;

public enum MediaType {
    Movie("movie"),
    Series("series"),
    Season("season"),
    Episode("episode");

    public final String value;

    MediaType(String value) {
        this.value = value;
    }
}
