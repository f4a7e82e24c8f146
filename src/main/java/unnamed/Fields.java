package unnamed;

/** Field slots read and written by index (FieldBinding). */
public interface Fields<K, V> {
  Object get(int index);

  void set(int index, Object value);
}
