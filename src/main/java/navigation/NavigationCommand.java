package navigation;

/**
 * An event of NavigationController.eventFlow: NavigateFragment or NavigateBack.
 */
public interface NavigationCommand {
}
