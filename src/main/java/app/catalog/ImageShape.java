package app.catalog;

/** Shape of a card image; home posters use Poster. */
public enum ImageShape {
    Poster
}
