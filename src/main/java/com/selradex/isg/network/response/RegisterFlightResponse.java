/*
 * Wraps the registerFlight reply, which returns an array of MyFlight entries under data.
 */
package com.selradex.isg.network.response;

public class RegisterFlightResponse {

    public Data data;

    public static class Data {

        public MyFlight[] registerFlight;
    }
}
