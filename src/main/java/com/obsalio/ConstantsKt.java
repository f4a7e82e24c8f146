package com.obsalio;

import kotlin.Metadata;
import androidx.annotation.NonNull;

@Metadata(mv = {1, 6, 0}, k = 2, xi = 48, d1 = "\0\n\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\"\u000e\u0010\0\u001a\u00020\u0001X\u0080T\u00a2\u0006\u0002\n\0\"\u000e\u0010\u0002\u001a\u00020\u0001X\u0080T\u00a2\u0006\u0002\n\0\u00a8\u0006\u0003", d2 = {"KEY_REMOTE_CONFIG_DATA", "", "KEY_REMOTE_CONFIG_VERSION", "sdk_release"})
public final class ConstantsKt {
    @NonNull
    public static final String KEY_REMOTE_CONFIG_DATA = "krcd";
    @NonNull
    public static final String KEY_REMOTE_CONFIG_VERSION = "krcv";
}
