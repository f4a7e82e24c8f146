/*
 * Protobuf message accessors for a range: minimum, maximum, step, scale and inversion.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface Measurements extends MessageLiteOrBuilder {

  float getMinimum();

  float getMaximum();

  Curve getScale();

  boolean isInverted();

  float getStep();
}
