/*
 * Empty interface that carries only the TypeTag and ApiTag annotations.
 */
package unnamed;

@TypeTag
@ApiTag
public interface MarkerInterface {
}
