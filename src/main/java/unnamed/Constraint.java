/*
 * Declares a repeatable method annotation that is kept at runtime and marked as inherited for the
 * Checker Framework. Its result, expression and qualifier elements have no defaults, so each use
 * must supply all three. Several uses on one method are gathered into the nested Constraints
 * container.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Repeatable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import org.checkerframework.framework.qual.InheritedAnnotation;

@InheritedAnnotation
@Documented
@Repeatable(Constraint.Constraints.class)
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Constraint {
    boolean result();

    String[] expression();

    Class<? extends Annotation> qualifier() ;

    /** Container for repeated {@link Constraint} annotations. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.METHOD)
    @InheritedAnnotation
    @Documented
    @interface Constraints {
        Constraint[] value();
    }
}
