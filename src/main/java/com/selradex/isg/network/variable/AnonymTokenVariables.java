/*
 * Holds one language string in the public mLanguage field, set by the constructor.
 */
package com.selradex.isg.network.variable;

public class AnonymTokenVariables {
    public String mLanguage;


    public AnonymTokenVariables(String language) {
        this.mLanguage = language;
    }
}
