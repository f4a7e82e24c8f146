/*
 * Pairs a phone number with an OTP string, both public fields set by the constructor.
 */
package com.selradex.isg.network.variable;

public class VerifyOtpVariables {
    public String phoneNumber;
    public String otp;

    public VerifyOtpVariables(String phoneNumber, String otp){
        this.phoneNumber = phoneNumber;
        this.otp = otp;
    }
}
