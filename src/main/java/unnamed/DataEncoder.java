/*
 * Abstract API whose getInstance hands out one shared DefaultDataEncoder; subclasses report
 * availability, register a TracingConfig callback and write to an optional stream on a given
 * executor.
 */
package unnamed;

import java.io.OutputStream;
import java.util.concurrent.Executor;
import android.webkit.TracingConfig;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

@PublicApi
public abstract class DataEncoder {
    /**
     * INSTANCE is built when this holder class is first initialized, which the JVM does once and
     * thread-safely.
     */
    public static class InstanceHolder {
        public static final DataEncoder INSTANCE = new DefaultDataEncoder();
    }

    public abstract void registerCallback(@NonNull TracingConfig callback);

    @RestrictTo(RestrictTo.Scope.LIBRARY)
    public DataEncoder() {
    }

    @NonNull
    public static DataEncoder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract boolean isAvailable();

    public abstract boolean writeTo(@Nullable OutputStream outputStream, @NonNull Executor executor);
}
