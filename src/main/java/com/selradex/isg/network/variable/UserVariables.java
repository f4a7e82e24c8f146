/*
 * Wraps one token string in a public field set by the constructor.
 */
package com.selradex.isg.network.variable;

public class UserVariables {
    public String token;

    public UserVariables(String token) {
        this.token = token;
    }
}
