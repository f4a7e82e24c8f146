// Stand-in for the BKM Express wallet SDK (com.bkm.bexandroidsdk, not served).
package com.bkm.bexandroidsdk.core;

/** The result of the wallet's card entry: the card's first six and last two digits, or why not. */
public interface BEXSubmitConsumerListener {
    void onSuccess(String first6, String last2);

    void onFailure(int code, String reason);

    void onCancelled();
}
