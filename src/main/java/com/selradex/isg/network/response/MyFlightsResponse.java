/*
 * Wraps the myFlights reply; data.myFlights is an array of MyFlight entries.
 */
package com.selradex.isg.network.response;

public class MyFlightsResponse {

    public Data data;

    public static class Data {

        public MyFlight[] myFlights;
    }
}
