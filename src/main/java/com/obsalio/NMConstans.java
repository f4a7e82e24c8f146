package com.obsalio;

import androidx.annotation.NonNull;
import kotlin.Metadata;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = "\0\u0014\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\u0002\b\u0006\b\u00c0\u0002\u0018\u00002\u00020\u0001B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002R\u000e\u0010\u0003\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0005\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0006\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\u0007\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\b\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0R\u000e\u0010\t\u001a\u00020\u0004X\u0086T\u00a2\u0006\u0002\n\0\u00a8\u0006\n", d2 = {"Lcom/obsalio/NMConstans;", "", "()V", "KEY_CAMPAIGN_ID", "", "KEY_CAMPAIGN_NAME", "KEY_DEEPLINK", "KEY_FID", "KEY_MEDIUM", "KEY_SOURCE", "sdk_release"})
public final class NMConstans {
    @NonNull
    public static final NMConstans INSTANCE;
    @NonNull
    public static final String KEY_FID = "nm_fid";
    @NonNull
    public static final String KEY_SOURCE = "nm_source";
    @NonNull
    public static final String KEY_MEDIUM = "nm_medium";
    @NonNull
    public static final String KEY_CAMPAIGN_NAME = "nm_campname";
    @NonNull
    public static final String KEY_CAMPAIGN_ID = "nm_campid";
    @NonNull
    public static final String KEY_DEEPLINK = "nm_deeplink";

    private NMConstans() {
    }

    static {
        INSTANCE = new NMConstans();
    }
}
