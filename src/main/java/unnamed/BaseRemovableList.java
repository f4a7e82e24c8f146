package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.SinceKotlin;
import kotlin.jvm.internal.markers.KMutableList;

/**
 * Base class for mutable lists.
 * <ul>
 *     <li>{@link #size()} delegates to {@link #computeSize()}</li>
 *     <li>{@link #remove(int)} delegates to {@link #removeAt(int)}</li>
 * </ul>
 *
 * @param <E> Class of the list's components.
 */
@SinceKotlin(version = "1.1")
public abstract class BaseRemovableList<E> extends AbstractList<E> implements List<E>, KMutableList
{
    /** {@inheritDoc} */
    @Override
    public abstract void add(int index, E element);

    /** {@inheritDoc} */
    @Override
    public final E remove(int index)
    {
        // Final, so subclasses change removal only through removeAt; AbstractList's iterator
        // remove and removeRange also end up here.
        return this.removeAt(index);
    }

    /** Removes at a specified index, then returns the element removed. */
    public abstract E removeAt(int index);

    /** {@inheritDoc} */
    @Override
    public abstract E set(int index, E element);

    /** {@inheritDoc} */
    @Override
    public final int size()
    {
        // Final; AbstractList iteration and index checks use size(), so computeSize must agree
        // with the indexes get accepts.
        return this.computeSize();
    }

    /** Returns the number of elements in this list. */
    public abstract int computeSize();
}
