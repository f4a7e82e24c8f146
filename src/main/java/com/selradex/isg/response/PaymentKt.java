/*
 * Picks a MessageModel's Turkish or English text from the device's default locale, not from
 * MainApplication's language setting.
 */
package com.selradex.isg.response;

import android.text.TextUtils;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentKt {

    @Nullable
    public static final String get(@NonNull MessageModel message) {
        String language = Locale.getDefault().getLanguage().toLowerCase();
        // Only an exact "tr" selects getTr; any other language, such as "de", gets getEn.
        return TextUtils.equals(language, "tr") ? message.getTr() : message.getEn();
    }
}
