package app.catalog;

/**
 * Sizes of a hero card by the kind of item it shows: card height and logo height in dp, the
 * largest title text size in sp and the subtitle's line limit.
 */
public enum QuicksilverStyle {
    Movie(300, 120, 48, 3),
    Series(300, 120, 48, 3);

    public final int height;
    public final int logoHeight;
    public final int titleSize;
    public final int maxLines;

    QuicksilverStyle(int height, int logoHeight, int titleSize, int maxLines) {
        this.height = height;
        this.logoHeight = logoHeight;
        this.titleSize = titleSize;
        this.maxLines = maxLines;
    }
}
