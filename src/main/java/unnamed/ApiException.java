/*
 * Unchecked exception that also exposes its message as a public non-null field.
 */
package unnamed;

import androidx.annotation.NonNull;

public class ApiException extends RuntimeException {
  @NonNull
  public final String message;

  public ApiException(@NonNull String message) {
    super(message);
    this.message = message;
  }
}
