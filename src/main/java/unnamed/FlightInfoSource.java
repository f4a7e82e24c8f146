package unnamed;

import java.util.List;

/**
 * Getters for one flight list item; index arguments select a segment.
 */
public interface FlightInfoSource extends ListItemSource {
  Option getTimeOption();

  Option getSegmentOption(int index);

  Option getArrivalOption();

  Option getDepartureOption();

  String getType();

  Option getPriceOption();

  String getCarrierCode();

  String getFlightNumber();

  FlightInfo.Status getStatus();

  String getSegmentName(int index);

  String getAirportCode();

  List<String> getTags();

  int getStopCount();

  int getDuration();
}
