package unnamed;

import java.util.List;

/**
 * <p>
 * A source of {@link Option}s.
 * </p>
 */
public interface OptionSource extends ListItemSource
{
	/**
	 * Gets the primary option of this source.
	 */
	public abstract Option getPrimary();

	/** Gets the names of all of the options available in this source. */
	public List<String> getNames();

	/** Gets the name at a specified index. */
	public String getNameAt(int index);

	/** Gets the title for this source. */
	public String getTitle();

	/** Gets the number of items exported by this source. */
	public int getItemCount();

	/** Gets the item at a specified index. */
	public Option getItemAt(int index);
}
