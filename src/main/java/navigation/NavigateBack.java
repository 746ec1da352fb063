package navigation;

/**
 * Emitted by NavigationController.navigateBack after it popped the back stack: the host shows the
 * previous fragment.
 */
public final class NavigateBack implements NavigationCommand {
    public static final NavigateBack INSTANCE = new NavigateBack();

    private NavigateBack() {
    }

    public final String toString() {
        return "NavigateBack";
    }
}
