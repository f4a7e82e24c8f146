/*
 * Holds the swapToken reply: data.swapToken carries a token string plus a success flag.
 */
package com.selradex.isg.network.response;

public class SwapTokenResponse {

    public Data data;

    public static class Data {

        public SwapToken swapToken;
    }

    public static class SwapToken {

        public String token;

        public boolean success;
    }
}
