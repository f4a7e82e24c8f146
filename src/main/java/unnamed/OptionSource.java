package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

/**
 * <p>
 * A source of {@link ByteString}s.
 * </p>
 */
public interface OptionSource extends MessageLiteOrBuilder
{
	/**
	 * Gets the primary option of this source.
	 */
	public abstract ByteString getPrimary();

	/** Gets the names of all of the options available in this source. */
	public List<String> getNames();

	/** Gets the name at a specified index. */
	public String getNameAt(int index);

	/** Gets the title for this source. */
	public String getTitle();

	/** Gets the number of items exported by this source. */
	public int getItemCount();

	/** Gets the item at a specified index. */
	public ByteString getItemAt(int index);
}
