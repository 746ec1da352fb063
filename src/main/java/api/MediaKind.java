/*
 * Names the movie and series media kinds, each with its lowercase API string.
 */
package api;

public enum MediaKind {
    Movie("movie"),
    Series("series");
    
    public final String apiValue;

    MediaKind(String str) {
        this.apiValue = str;
    }
}
