/*
 * Names the movie and episode item kinds, each with its lowercase API string.
 */
package api;

public enum ItemKind {
    Movie("movie"),
    Episode("episode");
    
    public final String apiValue;

    ItemKind(String apiValue) {
        this.apiValue = apiValue;
    }
}
