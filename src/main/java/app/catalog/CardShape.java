package app.catalog;

/** Shape of a catalog card's image. */
public enum CardShape {
    Poster
}
