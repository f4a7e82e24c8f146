package unnamed;

/**
 * A list item source that also exposes an integer value.
 */
public interface CodeValue extends ListItemSource {
    public int getValue();
}
