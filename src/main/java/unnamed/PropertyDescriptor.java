/*
 * Describes a Kotlin property as a callable yielding V. It exposes the property's getter and its
 * const and lateinit flags, and the getter is a function that links back to its property.
 */
package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import org.jetbrains.annotations.NotNull;

public interface PropertyDescriptor<V> extends KCallable<V> {
    @NotNull
    PropertyGetter<V> getGetter();

    boolean isConst();

    boolean isLateinit();

    interface PropertyGetter<V> extends PropertyOwner<V>, KFunction<V> {
    }

    interface PropertyOwner<V> {
        @NotNull
        PropertyDescriptor<V> getProperty();
    }

    final class VersionMarkers {
        @SinceKotlin(version = "1.1")
        public static void markVersionOneOneFirst() {

        }

        @SinceKotlin(version = "1.1")
        public static void markVersionOneOneSecond() {

        }

    }
}
