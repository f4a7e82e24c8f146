// Stand-in for the BKM Express wallet SDK (com.bkm.bexandroidsdk, not served). There is no wallet
// here: a card entry ends cancelled, unless a test has set the card the user enters next with
// setCardResult, which that entry then answers once. As the wallet's server would, it tells the
// merchant's backend (the app's backend_url setting) the card entered for the entry's token or ticket.
package com.bkm.bexandroidsdk.core;

import android.content.Context;

import com.bkm.bexandroidsdk.en.Environment;
import com.google.gson.JsonObject;
import com.selradex.isg.MainApplication;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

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
            return;
        }
        int status = tellMerchant(credential, first6, last2);
        if (status == 200) {
            listener.onSuccess(first6, last2);
        } else {
            listener.onFailure(status, "merchant did not take the card");
        }
    }

    /** The backend's answer to the card entered for the token or ticket (0: not reached). */
    private static int tellMerchant(String credential, String first6, String last2) {
        JsonObject card = new JsonObject();
        card.addProperty("token", credential);
        card.addProperty("first6", first6);
        card.addProperty("last2", last2);
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(MainApplication.getSetting("backend_url")
                    + "/projects/bkm/classes/ParkPayment/methods/bkmCardEntered").openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(card.toString().getBytes(StandardCharsets.UTF_8));
            }
            return c.getResponseCode();
        } catch (IOException e) {
            return 0;
        }
    }
}
