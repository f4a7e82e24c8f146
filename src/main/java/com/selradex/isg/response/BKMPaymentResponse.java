/*
 * Immutable holder for one optional MessageModel; the message is fixed at construction and may be
 * null, so callers must check what getMessage returns.
 */
package com.selradex.isg.response;

import androidx.annotation.Nullable;

public final class BKMPaymentResponse {

    @Nullable
    private final MessageModel message;

    public BKMPaymentResponse(@Nullable MessageModel message) {
        this.message = message;
    }

    @Nullable
    public final MessageModel getMessage() {
        return message;
    }
}
