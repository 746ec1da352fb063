package app.home;

/** A home card that names its own stable key (HomeUtils.cardKey hands it on unchanged). */
public interface KeyedCard {
    String getKey();
}
