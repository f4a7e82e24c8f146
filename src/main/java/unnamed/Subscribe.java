/*
 * Runtime-visible method annotation with EventBus settings: sticky defaults to false, priority to
 * 0 and threadMode to ThreadMode.POSTING unless the method states otherwise.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.greenrobot.eventbus.ThreadMode;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface Subscribe {

  boolean sticky() default false;

  int priority() default 0;

  ThreadMode threadMode() default ThreadMode.POSTING;
}
