package unnamed;

/**
 * Posted on the event bus as the flight detail opens (false) and closes (true).
 */
public class DetailScreenEvent {
    public final boolean closed;

    public DetailScreenEvent(boolean closed) {
        this.closed = closed;
    }
}
