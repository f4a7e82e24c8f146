/*
 * Callback receiving a non-null Result of the chosen subtype R.
 */
package unnamed;

import com.google.android.gms.common.api.Result;
import androidx.annotation.NonNull;

public interface ResultListener<R extends Result> {
    void onResult(@NonNull R result);
}
