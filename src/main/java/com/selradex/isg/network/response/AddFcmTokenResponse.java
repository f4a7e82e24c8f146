/*
 * Holds the addFcmToken reply, whose single field is data.addFcmToken.success.
 */
package com.selradex.isg.network.response;

public class AddFcmTokenResponse {

    public Data data;

    public static class Data {

        public AddFcmToken addFcmToken;
    }

    public static class AddFcmToken {

        public boolean success;
    }
}
