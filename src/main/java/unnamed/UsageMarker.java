/*
 * Memberless annotation for types and methods, itself marked with MetaMarker.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.METHOD})
@MetaMarker
public @interface UsageMarker {
}
