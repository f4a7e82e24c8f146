/*
 * Pairs a token with a flight id, both public fields filled by the constructor.
 */
package com.selradex.isg.network.variable;

public class RegisterFlightVariables {
    public String token;
    public String flightId;

    public RegisterFlightVariables(String token, String flightId) {
        this.token = token;
        this.flightId = flightId;
    }
}
