package com.selradex.isg.response;

import android.text.TextUtils;

import java.util.Locale;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class PaymentKt {

    @Nullable
    public static final String get(@NonNull MessageModel $this$get) {
        String it = Locale.getDefault().getLanguage();
        String it2 = it.toLowerCase();
        return TextUtils.equals(it2, "tr") ? $this$get.getTr() : $this$get.getEn();
    }
}
