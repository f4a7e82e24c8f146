package com.obsalio;

import com.google.gson.annotations.Expose;
import kotlin.Metadata;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = "\0$\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\n\u0002\u0010\b\n\0\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\b\0\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0005\u001a\u00020\u0006H\u0014J\u0012\u0010\u0007\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\t0\bH\u0016J\b\u0010\n\u001a\u00020\u0003H\u0014R\u0010\u0010\u0002\u001a\u00020\u00038\u0002X\u0083\u0004\u00a2\u0006\u0002\n\0\u00a8\u0006\u000b", d2 = {"Lcom/obsalio/RequestRemoteConfig;", "Lcom/obsalio/RequestBase;", "remoteConfigVersion", "", "(Ljava/lang/String;)V", "getHttpMethod", "", "getResponseClass", "Ljava/lang/Class;", "Lcom/obsalio/ResponseBase;", "path", "sdk_release"})
public final class RequestRemoteConfig extends RequestBase {
    @Expose
    @SerializedName("rcv")
    @NonNull
    private final String remoteConfigVersion;

    @Override
    public int getHttpMethod() {
        return 1;
    }

    @Override
    @NonNull
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseRemoteConfig.class;
    }

    @Override
    @NonNull
    public String path() {
        return "/remote-config/get";
    }

    public RequestRemoteConfig(@NonNull String remoteConfigVersion) {
        super(3);
        this.remoteConfigVersion = remoteConfigVersion;
    }
}
