package unnamed;

import java.util.NoSuchElementException;

public final class BooleanArrayIterator extends BooleanIteratorBase {

    @NotNullValue
    public final boolean array[];

    public int index;

    public BooleanArrayIterator(@NotNullValue boolean[] array) {
        NullChecks.checkNotNullParameter(array, "array");
        this.array = array;
    }

    @Override
    public boolean nextBoolean() {
        try {
            return array[index++];
        }
        catch (ArrayIndexOutOfBoundsException e) {
            // The index++ has already run before the exception, so step back; index stays at
            // array.length and hasNext keeps returning false.
            index--;
            throw new NoSuchElementException(e.getMessage());
        }
    }

    @Override
    public boolean hasNext() {
        return index < array.length;
    }
}
