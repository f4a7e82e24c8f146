package unnamed;

/**
 * Posted on the event bus with the flights screen's search text at each change.
 */
public class SearchTextEvent {
    public final String text;

    public SearchTextEvent(String text) {
        this.text = text;
    }
}
