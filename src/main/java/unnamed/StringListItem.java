package unnamed;

public interface StringListItem extends ListItemSource {
    String getValue();

    /**
     * Returns an Option, not a byte array.
     */
    Option getValueBytes();
}
