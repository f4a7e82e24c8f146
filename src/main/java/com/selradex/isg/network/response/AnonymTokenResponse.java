/*
 * Holds the anonymToken reply: data.anonymToken carries a token string and a success flag.
 */
package com.selradex.isg.network.response;

public class AnonymTokenResponse {

    public Data data;

    public static class Data {

        public AnonymToken anonymToken;
    }

    public static class AnonymToken {

        public String token;
        public boolean success;

    }
}
