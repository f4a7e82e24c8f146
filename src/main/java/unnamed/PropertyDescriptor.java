package unnamed;

public interface PropertyDescriptor<V> extends CallableMember<V> {
    @NotNull
    PropertyGetter<V> getGetter();

    boolean isConst();

    boolean isLateinit();

    interface PropertyGetter<V> extends PropertyOwner<V>, FunctionMember<V> {
    }

    interface PropertyOwner<V> {
        @NotNull
        PropertyDescriptor<V> getProperty();
    }

    final class VersionMarkers {
        @SinceVersion(version = "1.1")
        public static void markVersionOneOneFirst() {

        }

        @SinceVersion(version = "1.1")
        public static void markVersionOneOneSecond() {

        }

    }
}
