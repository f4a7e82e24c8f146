/*
 * Final key-value pair of two non-null strings built on KeyValueBase.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ParamPair extends KeyValueBase {
  public ParamPair(@NonNull String key, @NonNull String value) {
    super(key, value);
  }
}
