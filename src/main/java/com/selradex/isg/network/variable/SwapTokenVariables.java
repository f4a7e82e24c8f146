/*
 * Holds a token and a language, both public fields set by the constructor.
 */
package com.selradex.isg.network.variable;

public class SwapTokenVariables {
    public String token, language;

    public SwapTokenVariables(String token, String language){
        this.token = token;
        this.language = language;
    }
}
