/*
 * Read-only accessor contract over a protobuf message, exposing one flight's fields as strings,
 * counts, a status, a tag list, raw byte-string option values and index-addressed segment options
 * and names.
 */
package unnamed;

import java.util.List;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.ByteString;

public interface FlightInfoSource extends MessageLiteOrBuilder {
  ByteString getTimeOption();

  ByteString getSegmentOption(int index);

  ByteString getArrivalOption();

  ByteString getDepartureOption();

  String getType();

  ByteString getPriceOption();

  String getCarrierCode();

  String getFlightNumber();

  FlightInfo.Status getStatus();

  String getSegmentName(int index);

  String getAirportCode();

  List<String> getTags();

  int getStopCount();

  int getDuration();
}
