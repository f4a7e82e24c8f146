package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 用于标记方法参数的注解
 */
@Documented
@Retention(RetentionPolicy.CLASS)
@Target(value =  { ElementType.PARAMETER})
public @interface ParamAnnotation {
}
