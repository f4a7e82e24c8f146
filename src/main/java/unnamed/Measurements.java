package unnamed;

/**
 * Describes a numeric range with a step, a scale curve and a direction.
 */
public interface Measurements extends ListItemSource {

  float getMinimum();

  float getMaximum();

  Curve getScale();

  boolean isInverted();

  float getStep();
}
