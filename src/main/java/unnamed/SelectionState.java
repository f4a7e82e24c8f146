/*
 * Holds a list of Item values with a priority and an enabled flag. The constructor copies the
 * list, and equality, hashing and itemsEqual use only list contents and the flag, never the
 * priority.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SelectionState
{
	public final List<Item> items;

	public final int priority;

	public final boolean enabled;

	public SelectionState(final List<Item> items, final int priority, final boolean enabled)
	{
		// Later changes to the caller's list do not reach this state.
		this.items = new ArrayList<>(items);
		this.priority = priority;
		this.enabled = enabled;
	}

	public List<Item> getItems()
	{
		return this.items;
	}

	public int getPriority()
	{
		return this.priority;
	}

	public boolean itemsEqual(List<Item> otherItems)
	{
		return this.items.equals(otherItems);
	}

	public boolean isEnabled()
	{
		return this.enabled;
	}

	@Override
	public boolean equals(final Object obj)
	{
		if(!(obj instanceof SelectionState))
			return false;

		SelectionState other = (SelectionState) obj;
		// Two states that differ only in priority are equal.
		return this.items.equals(other.getItems())
			&& this.enabled == other.enabled;
	}

	@Override
	public int hashCode()
	{
		return this.items.hashCode() ^ Boolean.valueOf(this.enabled).hashCode();
	}

	@Override
	public String toString()
	{
		return "{ " + this.items + " }";
	}
}
