/*
 * Pairs a token with a flight id, the same shape as RegisterFlightVariables, with both set by the
 * constructor.
 */
package com.selradex.isg.network.variable;

public class UnregisterFlightVariables {
    public String token;
    public String flightId;

    public UnregisterFlightVariables(String token, String flightId) {
        this.token = token;
        this.flightId = flightId;
    }
}
