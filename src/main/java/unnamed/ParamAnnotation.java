package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a method parameter.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(value =  { ElementType.PARAMETER})
public @interface ParamAnnotation {
}
