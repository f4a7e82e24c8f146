/*
 * Wraps a single CardPaymentResponse in a final, nullable field, so reaching payment data takes
 * two null checks: one on the wrapped response and one on its own fields.
 */
package com.selradex.isg.response;

import androidx.annotation.Nullable;

public final class CardPaymentDataResponse {

    @Nullable
    private final CardPaymentResponse response;

    public CardPaymentDataResponse(@Nullable CardPaymentResponse response) {
        this.response = response;
    }

    @Nullable
    public final CardPaymentResponse getResponse() {
        return response;
    }
}
