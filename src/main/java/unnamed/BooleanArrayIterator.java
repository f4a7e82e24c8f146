/*
 * Walks a boolean array from first to last element for Kotlin's BooleanIterator, using a public
 * cursor that hasNext compares with the array length and that nextBoolean advances.
 */
package unnamed;

import java.util.NoSuchElementException;
import kotlin.collections.BooleanIterator;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

public final class BooleanArrayIterator extends BooleanIterator {

    @NotNull
    public final boolean array[];

    public int index;

    public BooleanArrayIterator(@NotNull boolean[] array) {
        Intrinsics.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean nextBoolean() {
        try {
            return array[index++];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // Undoes the post-increment so a failed read leaves index at array.length, and hasNext
            // keeps returning false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
