package com.obsalio;

import com.google.gson.annotations.Expose;
import kotlin.Metadata;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\b\0\u0018\u00002\u00020\u0001B\u0015\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u0012\u0006\u0010\u0004\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0005J\u0012\u0010\t\u001a\f\u0012\b\b\u0001\u0012\u0004\u0018\u00010\u000b0\nH\u0016J\b\u0010\f\u001a\u00020\rH\u0014R\u0016\u0010\u0004\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\u0006\u0010\u0007R\u0016\u0010\u0002\u001a\u00020\u00038\u0006X\u0087\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\b\u0010\u0007\u00a8\u0006\u000e", d2 = {"Lcom/obsalio/RequestFetchCoupons;", "Lcom/obsalio/RequestBase;", "page", "", "max", "(II)V", "getMax", "()I", "getPage", "getResponseClass", "Ljava/lang/Class;", "Lcom/obsalio/ResponseBase;", "path", "", "sdk_release"})
public final class RequestFetchCoupons extends RequestBase {
    @Expose
    @SerializedName("page")
    private final int page;
    @Expose
    @SerializedName("max")
    private final int max;

    @Override
    @NonNull
    public Class<? extends ResponseBase> getResponseClass() {
        return ResponseFetchCoupons.class;
    }

    @Override
    @NonNull
    public String path() {
        return "/coupon/fetch";
    }

    public final int getMax() {
        return this.max;
    }

    public final int getPage() {
        return this.page;
    }

    public RequestFetchCoupons(int page, int max) {
        super(3);
        this.page = page;
        this.max = max;
    }
}
