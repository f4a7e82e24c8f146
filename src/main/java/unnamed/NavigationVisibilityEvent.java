package unnamed;

/**
 * Posted on the event bus to show or hide the flights screen's navigation item.
 */
public class NavigationVisibilityEvent {
    public final boolean visible;

    public NavigationVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
