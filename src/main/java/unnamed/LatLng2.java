package unnamed;

import com.google.protobuf.MessageLiteOrBuilder;

public interface LatLng2 extends MessageLiteOrBuilder {
    double getLatitude();

    double getLongitude();
}
