/*
 * Adapts SimpleArrayMap's index-based storage to the java.util.Map interface and adds entry, key
 * and value views that read and write this same map rather than copies of it. Each view is built
 * on first request and cached in a field, so later calls return that same object. The views and
 * their iterators reach the data only through the outer map's index methods keyAt, valueAt,
 * setValueAt and removeAt. A removal through a view therefore shifts later indices just as a
 * removal on the map does. Bulk key operations on the key set are routed to containsAllKeys,
 * removeAllKeys and retainAllKeys on the map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.IndexBasedArrayIterator;
import androidx.collection.SimpleArrayMap;
import java.util.Objects;

/**
 * A {@link java.util.Map} built on {@link SimpleArrayMap} that adds live entry, key and value
 * views.
 */
public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {

  /**
   * These view caches stay null until entrySet(), keySet() or values() is first called, and the
   * shown code assigns each of them only once.
   */
  @Nullable public EntrySet entrySetView;
  @Nullable public KeySet keySetView;
  @Nullable public ValuesCollection valuesView;

  public ArrayMap() {}

  public ArrayMap(int capacity) {
    super(capacity);
  }

  public ArrayMap(@Nullable SimpleArrayMap map) {
    super(map);
  }

  /**
   * The cast to K exists only to reach the SimpleArrayMap overload; under erasure it is unchecked,
   * so a key of another type is looked up here rather than rejected.
   */
  @Override
  public boolean containsKey(@Nullable Object key) {
    //noinspection SuspiciousMethodCalls
    return super.containsKey((K) key);
  }

  @Override
  public boolean containsValue(@Nullable Object value) {
    //noinspection SuspiciousMethodCalls
    return super.containsValue((V) value);
  }

  @Override
  @NonNull
  public Set<Entry<K, V>> entrySet() {
    EntrySet entrySet = entrySetView;
    if (entrySet == null) {
      entrySet = entrySetView = new EntrySet();
    }
    return entrySet;
  }

  @Override
  public V get(@Nullable Object key) {
    //noinspection SuspiciousMethodCalls
    return super.get((K) key);
  }

  @Override
  @NonNull
  public Set<K> keySet() {
    KeySet keySet = keySetView;
    if (keySet == null) {
      keySet = keySetView = new KeySet();
    }
    return keySet;
  }

  /**
   * This stops at the first missing key, and an empty collection gives true.
   */
  public boolean containsAllKeys(@NonNull Collection<?> collection) {
    for (Object element : collection) {
      if (!containsKey(element)) {
        return false;
      }
    }
    return true;
  }

  @Override
  public void putAll(@NonNull Map<? extends K, ? extends V> map) {
    // Storage grows once, for the worst case in which no incoming key is already present;
    // duplicate keys just leave spare capacity. For example, 4 entries here plus 3 incoming
    // reserves room for 7.
    ensureCapacity(size() + map.size());
    for (Entry<? extends K, ? extends V> entry : map.entrySet()) {
      put(entry.getKey(), entry.getValue());
    }
  }

  /**
   * Absent or repeated keys change nothing. The result compares sizes, so it is true when at least
   * one mapping went away.
   */
  public boolean removeAllKeys(@NonNull Collection<?> collection) {
    int oldSize = size();
    for (Object element : collection) {
      remove(element);
    }
    return oldSize != size();
  }

  public boolean retainAllKeys(@NonNull Collection<?> collection) {
    int oldSize = size();
    // The walk runs from the last index down, so removeAt, which shifts later entries left, never
    // moves an entry that is still to be checked. For example, with keys a, b, c and a collection
    // holding only a: i=2 drops c, i=1 drops b, and i=0 keeps a.
    for (int i = size() - 1; i >= 0; i--) {
      if (!collection.contains(keyAt(i))) {
        removeAt(i);
      }
    }
    return oldSize != size();
  }

  @Override
  public V remove(@Nullable Object key) {
    //noinspection SuspiciousMethodCalls
    return super.remove((K) key);
  }

  @Override
  @NonNull
  public Collection<V> values() {
    ValuesCollection values = valuesView;
    if (values == null) {
      values = valuesView = new ValuesCollection();
    }
    return values;
  }

  /** Compares two sets according to the equals() specification of {@link java.util.Set}. */
  public static <T> boolean setEquals(Set<T> one, Object other) {
    if (one == other) {
      return true;
    }
    if (!(other instanceof Set)) {
      return false;
    }

    Set<?> otherSet = (Set<?>) other;
    // Equal size plus containment of every element of otherSet means the sets match. A
    // NullPointerException or ClassCastException from containsAll, such as when otherSet holds
    // null or an element of another type, counts as unequal.
    try {
      return one.size() == otherSet.size() && one.containsAll(otherSet);
    } catch (NullPointerException ignored) {
      return false;
    } catch (ClassCastException ignored) {
      return false;
    }
  }

  /** An iterator over a {@link java.util.Map}. */
  public final class EntryIterator implements Iterator<Entry<K, V>>, Entry<K, V> {

    /**
     * index is the current position and is -1 before the first next(). lastIndex is fixed from
     * size() when the iterator is made and moves only with this iterator's own remove(), so
     * changes made through other paths during iteration are not tracked.
     */
    public int index = -1;
    public int lastIndex = size() - 1;
    /**
     * This is true between next() and remove(); the Entry methods below read position index only
     * while it holds.
     */
    public boolean hasCurrent;

    @Override
    public boolean hasNext() {
      return index < lastIndex;
    }

    @Override
    public Entry<K, V> next() {
      if (!hasNext()) {
        throw new NoSuchElementException();
      }
      index++;
      hasCurrent = true;
      // next() returns the iterator itself as the entry. An entry kept past a later next() reports
      // the new position, and its methods throw once remove() clears hasCurrent.
      return this;
    }

    @Override
    public void remove() {
      if (!hasCurrent) {
        throw new IllegalStateException();
      }
      // Stepping index and lastIndex back keeps the iterator on the entry that removeAt shifted
      // into the freed slot. For example, with size 3, removing at index 1 makes index 0 and
      // lastIndex 1, and the following next() returns the former third entry at index 1.
      // hasCurrent then becomes false, so a second remove() throws.
      removeAt(index);
      index--;
      lastIndex--;
      hasCurrent = false;
    }

    @Override
    public K getKey() {
      if (!hasCurrent) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      return keyAt(index);
    }

    @Override
    public V getValue() {
      if (!hasCurrent) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      return valueAt(index);
    }

    @Override
    public V setValue(V value) {
      if (!hasCurrent) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      // This writes straight into the map's value slot and returns the previous value.
      return setValueAt(index, value);
    }

    @Override
    public boolean equals(Object o) {
      if (!hasCurrent) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      if (!(o instanceof Map.Entry)) {
        return false;
      }
      Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
      // Two entries are equal when their keys are equal and their values are equal, with null
      // equal only to null.
      return Objects.equals(e.getKey(), keyAt(index))
          && Objects.equals(e.getValue(), valueAt(index));
    }

    @Override
    public int hashCode() {
      if (!hasCurrent) {
        throw new IllegalStateException(
            "This container does not support retaining Map.Entry objects");
      }
      K key = keyAt(index);
      V value = valueAt(index);
      // This is the XOR of the key and value hashes, with null as 0, so this entry hashes like any
      // equal Map.Entry from another map.
      return (key == null ? 0 : key.hashCode())
          ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
      // Because this goes through getKey and getValue, it also throws when there is no current
      // entry.
      return getKey() + "=" + getValue();
    }
  }

  // --------------------------------------------------------------------------------------------
  // Views
  // --------------------------------------------------------------------------------------------

  public final class EntrySet extends AbstractSet<Entry<K, V>> {

    /**
     * Each call makes a fresh EntryIterator sized to the map at that moment. AbstractSet builds
     * contains, remove and the other set operations on this iterator and size().
     */
    @Override
    @NonNull
    public Iterator<Entry<K, V>> iterator() {
      return new EntryIterator();
    }

    @Override
    public int size() {
      return ArrayMap.this.size();
    }
  }

  public final class KeySet implements Set<K> {

    /**
     * A key alone cannot form a mapping, so both add methods throw UnsupportedOperationException.
     */
    @Override
    public boolean add(K object) {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends K> collection) {
      throw new UnsupportedOperationException();
    }

    /**
     * Clearing the key view empties the whole map, values included.
     */
    @Override
    public void clear() {
      ArrayMap.this.clear();
    }

    @Override
    public boolean contains(Object object) {
      return ArrayMap.this.containsKey(object);
    }

    @Override
    public boolean containsAll(@NonNull Collection<?> collection) {
      return ArrayMap.this.containsAllKeys(collection);
    }

    @Override
    public boolean equals(Object object) {
      return setEquals(this, object);
    }

    @Override
    public int hashCode() {
      // This sums the key hashes, with null as 0, as Set.hashCode requires, so the view hashes
      // equal to any other set with the same keys.
      int result = 0;
      for (int i = ArrayMap.this.size() - 1; i >= 0; i--) {
        K obj = ArrayMap.this.keyAt(i);
        result += (obj == null ? 0 : obj.hashCode());
      }
      return result;
    }

    @Override
    public boolean isEmpty() {
      return ArrayMap.this.isEmpty();
    }

    @Override
    @NonNull
    public Iterator<K> iterator() {
      return new KeyIterator();
    }

    @Override
    public boolean remove(Object object) {
      // Removing a key removes its whole mapping. The method returns false when indexOfKey gives a
      // negative index.
      int index = ArrayMap.this.indexOfKey((K) object);
      if (index >= 0) {
        ArrayMap.this.removeAt(index);
        return true;
      }
      return false;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
      return ArrayMap.this.removeAllKeys(collection);
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
      return ArrayMap.this.retainAllKeys(collection);
    }

    @Override
    public int size() {
      return ArrayMap.this.size();
    }

    @Override
    @NonNull
    public Object[] toArray() {
      // Keys come out in the map's index order.
      Object[] result = new Object[ArrayMap.this.size()];
      for (int i = 0; i < result.length; i++) {
        result[i] = ArrayMap.this.keyAt(i);
      }
      return result;
    }

    @Override
    @NonNull
    public <T> T[] toArray(@NonNull T[] array) {
      int size = size();
      // An array that is too small is replaced by a new one of the same component type and the
      // exact size, and the caller's array is left untouched.
      if (array.length < size) {
        @SuppressWarnings("unchecked") T[] newArray =
            (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        array = newArray;
      }
      for (int i = 0; i < size; i++) {
        array[i] = (T) ArrayMap.this.keyAt(i);
      }
      // In a longer array, the slot right after the last key is set to null. For example, size 3
      // in a length-5 array fills slots 0 to 2, nulls slot 3 and leaves slot 4 as it was.
      if (array.length > size) {
        array[size] = null;
      }
      return array;
    }
  }

  /** Index of the first mapping holding value, or -1 (SimpleArrayMap hides its own). */
  int indexOfValue(V value) {
    // This is a linear scan using Objects.equals, so a null argument matches a null value and with
    // duplicate values the lowest index is returned.
    for (int i = 0, n = size(); i < n; i++) {
      if (Objects.equals(valueAt(i), value)) {
        return i;
      }
    }
    return -1;
  }

  /** An iterator over an array map. */
  public final class KeyIterator extends IndexBasedArrayIterator<K> {

    /**
     * The iterator takes the size at creation and reads keys by index. Removals through it go to
     * the map's removeAt, which shifts later keys down.
     */
    public KeyIterator() {
      super(ArrayMap.this.size());
    }

    @Override
    public K elementAt(int index) {
      return ArrayMap.this.keyAt(index);
    }

    @Override
    public void removeAt(int index) {
      ArrayMap.this.removeAt(index);
    }
  }

  public final class ValueIterator extends IndexBasedArrayIterator<V> {

    /**
     * This is the same as KeyIterator but reads values; a removal still drops the whole mapping.
     */
    public ValueIterator() {
      super(ArrayMap.this.size());
    }

    @Override
    public V elementAt(int index) {
      return ArrayMap.this.valueAt(index);
    }

    @Override
    public void removeAt(int index) {
      ArrayMap.this.removeAt(index);
    }
  }

  public final class ValuesCollection implements Collection<V> {

    @Override
    public boolean add(V object) {
      throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(@NonNull Collection<? extends V> collection) {
      throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
      ArrayMap.this.clear();
    }

    @Override
    public boolean contains(Object object) {
      // The cast is unchecked, and indexOfValue compares with Objects.equals, so an object of
      // another type simply does not match.
      return ArrayMap.this.indexOfValue((V) object) >= 0;
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
      for (Object o : collection) {
        if (!contains(o)) {
          return false;
        }
      }
      return true;
    }

    @Override
    public boolean isEmpty() {
      return ArrayMap.this.isEmpty();
    }

    @Override
    @NonNull
    public Iterator<V> iterator() {
      return new ValueIterator();
    }

    @Override
    public boolean remove(Object object) {
      // Only the first mapping with an equal value is removed; other mappings holding the same
      // value stay.
      int index = ArrayMap.this.indexOfValue((V) object);
      if (index >= 0) {
        ArrayMap.this.removeAt(index);
        return true;
      }
      return false;
    }

    @Override
    public boolean removeAll(@NonNull Collection<?> collection) {
      int size = size();
      boolean result = false;
      // After removeAt, the next entry slides into slot i, so i and size step back to test that
      // slot again. For example, with values x, x, y and a collection holding x: i=0 removes, i=0
      // removes again, and then y at i=0 stays.
      for (int i = 0; i < size; i++) {
        if (collection.contains(ArrayMap.this.valueAt(i))) {
          ArrayMap.this.removeAt(i);
          i--;
          size--;
          result = true;
        }
      }
      return result;
    }

    @Override
    public boolean retainAll(@NonNull Collection<?> collection) {
      int size = size();
      boolean result = false;
      // This uses the same index rewind as removeAll but removes the values that the collection
      // lacks.
      for (int i = 0; i < size; i++) {
        if (!collection.contains(ArrayMap.this.valueAt(i))) {
          ArrayMap.this.removeAt(i);
          i--;
          size--;
          result = true;
        }
      }
      return result;
    }

    @Override
    public int size() {
      return ArrayMap.this.size();
    }

    @Override
    @NonNull
    public Object[] toArray() {
      Object[] result = new Object[ArrayMap.this.size()];
      for (int i = 0; i < result.length; i++) {
        result[i] = ArrayMap.this.valueAt(i);
      }
      return result;
    }

    @Override
    @NonNull
    public <T> T[] toArray(@NonNull T[] array) {
      int size = size();
      if (array.length < size) {
        @SuppressWarnings("unchecked") T[] newArray =
            (T[]) Array.newInstance(array.getClass().getComponentType(), size);
        array = newArray;
      }
      for (int i = 0; i < size; i++) {
        array[i] = (T) ArrayMap.this.valueAt(i);
      }
      if (array.length > size) {
        array[size] = null;
      }
      return array;
    }
  }
}
