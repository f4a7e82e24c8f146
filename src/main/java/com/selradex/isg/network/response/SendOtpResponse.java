/*
 * Holds the sendOtp reply, whose single field is data.sendOtp.success.
 */
package com.selradex.isg.network.response;

public class SendOtpResponse {

    public Data data;

    public static class Data {

        public SendOtp sendOtp;
    }

    public static class SendOtp {

        public boolean success;
    }
}
