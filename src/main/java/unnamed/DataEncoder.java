package unnamed;

import java.io.OutputStream;
import java.util.concurrent.Executor;

@PublicApi
public abstract class DataEncoder {
    public static class InstanceHolder {
        public static final DataEncoder INSTANCE = new DefaultDataEncoder();
    }

    public abstract void registerCallback(@NonNull EncoderCallback callback);

    @UsageRestriction(UsageRestriction.Scope.LIBRARY)
    public DataEncoder() {
    }

    @NonNull
    public static DataEncoder getInstance() {
        return InstanceHolder.INSTANCE;
    }

    public abstract boolean isAvailable();

    public abstract boolean writeTo(@Nullable OutputStream outputStream, @NonNull Executor executor);
}
