/*
 * One flight entry: its flightId and flightType, both kept as strings.
 */
package com.selradex.isg.network.response;

public class MyFlight {

    public String flightId;
    public String flightType;
}
