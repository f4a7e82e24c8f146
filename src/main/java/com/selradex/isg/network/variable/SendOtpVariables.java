/*
 * Carries one phone number in a public field set by the constructor.
 */
package com.selradex.isg.network.variable;

public class SendOtpVariables {
    public String phoneNumber;

    public SendOtpVariables(String phoneNumber){
        this.phoneNumber = phoneNumber;
    }
}
