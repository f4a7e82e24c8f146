package unnamed;

/**
 * Posted on the event bus to show or hide the flight detail's share item.
 */
public class ShareVisibilityEvent {
    public final boolean visible;

    public ShareVisibilityEvent(boolean visible) {
        this.visible = visible;
    }
}
