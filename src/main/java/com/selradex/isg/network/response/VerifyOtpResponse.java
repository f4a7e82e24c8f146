/*
 * Holds the verifyOtp reply: data.verifyOtp gives token, firebaseToken and a success flag, while
 * errors lists message and code pairs beside data.
 */
package com.selradex.isg.network.response;

public class VerifyOtpResponse {

    public Data data;
    public Error[] errors;

    public static class Data {

        public VerifyOtp verifyOtp;

    }

    public static class VerifyOtp {

        public String token;
        public String firebaseToken;
        public boolean success;

    }

    public static class Error {

        public String message;
        public String code;
    }
}
