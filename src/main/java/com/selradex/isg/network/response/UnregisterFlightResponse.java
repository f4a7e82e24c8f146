/*
 * Wraps the unregisterFromFlight reply, an array of MyFlight entries under data.
 */
package com.selradex.isg.network.response;

public class UnregisterFlightResponse {

    public Data data;

    public static class Data {

        public MyFlight[] unregisterFromFlight;
    }
}
