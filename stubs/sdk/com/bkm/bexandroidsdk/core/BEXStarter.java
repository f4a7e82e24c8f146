// Stand-in for the BKM Express wallet SDK (com.bkm.bexandroidsdk, not served). There is no wallet
// here: a card entry ends cancelled, unless a test has set the card the user enters next with
// setCardResult, which that entry then answers once.
package com.bkm.bexandroidsdk.core;

import android.content.Context;

import com.bkm.bexandroidsdk.en.Environment;

public final class BEXStarter {
    private static String nextFirst6;
    private static String nextLast2;

    private BEXStarter() {
    }

    /** The card that the next card entry submits (a test's own call). */
    public static void setCardResult(String first6, String last2) {
        nextFirst6 = first6;
        nextLast2 = last2;
    }

    /** Adds a card for a new wallet user; the token comes from the merchant's backend. */
    public static void startSDKForSubmitConsumer(Context context, Environment environment, String token,
            BEXSubmitConsumerListener listener) {
        enterCard(token, listener);
    }

    /** Changes the card of a known wallet user; the ticket comes from the merchant's backend. */
    public static void startSDKForReSubmitConsumer(Context context, Environment environment, String ticket,
            BEXSubmitConsumerListener listener) {
        enterCard(ticket, listener);
    }

    private static void enterCard(String credential, BEXSubmitConsumerListener listener) {
        if (credential == null || credential.isEmpty()) {
            listener.onFailure(400, "missing token");
            return;
        }
        String first6 = nextFirst6;
        String last2 = nextLast2;
        nextFirst6 = null;
        nextLast2 = null;
        if (first6 == null) {
            listener.onCancelled();
        } else {
            listener.onSuccess(first6, last2);
        }
    }
}
