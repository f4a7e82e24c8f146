package unnamed;

/**
 * A list item source whose value is a single float.
 */
public interface FloatListItem extends ListItemSource {
    float getValue();
}
