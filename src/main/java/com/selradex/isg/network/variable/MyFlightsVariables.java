/*
 * Wraps a single token string in a public field set by the constructor.
 */
package com.selradex.isg.network.variable;

public class MyFlightsVariables {
    public String token;

    public MyFlightsVariables(String token) {
        this.token = token;
    }
}
