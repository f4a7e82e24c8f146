/*
 * Meta-annotation usable only on other annotation types and kept only in source, carrying an int
 * array and two boolean switches that default to empty and false.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Target(allowedTargets = {kotlin.annotation.AnnotationTarget.ANNOTATION_CLASS})
@kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
public @interface ScreenOptions {
    int[] value() default {};

    boolean open() default false;

    boolean flag() default false;
}
