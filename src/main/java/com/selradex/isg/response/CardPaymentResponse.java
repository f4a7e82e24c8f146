/*
 * Holds a nullable MessageModel and a nullable HTML content string, both fixed at construction.
 * Either, both or neither may be present, so each getter's result needs its own null check before
 * use.
 */
package com.selradex.isg.response;

import androidx.annotation.Nullable;

public final class CardPaymentResponse {

    @Nullable
    private final MessageModel message;

    @Nullable
    private final String htmlContent;

    public CardPaymentResponse(@Nullable MessageModel message, @Nullable String htmlContent) {
        this.message = message;
        this.htmlContent = htmlContent;
    }

    @Nullable
    public final String getHtmlContent() {
        return htmlContent;
    }

    @Nullable
    public final MessageModel getMessage() {
        return message;
    }
}
