/*
 * Navigation targets. Home through Search also label the toolbar's text buttons.
 */
package app.navigation;

public enum NavDestination {
    User,
    Home,
    Movies,
    Series,
    LiveTv,
    Search,
    None
}
