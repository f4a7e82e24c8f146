package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Kotlin's class metadata on Java classes: kept, read by nothing. */
@Retention(RetentionPolicy.SOURCE)
public @interface Metadata {
    int k() default 1;
    int[] mv() default {};
    String[] d1() default {};
    String[] d2() default {};
    int xi() default 0;
}
