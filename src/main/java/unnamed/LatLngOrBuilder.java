/*
 * Read access to a latitude and a longitude, each a double.
 */
package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LatLngOrBuilder extends MessageLiteOrBuilder {
    double getLatitude();

    double getLongitude();
}
