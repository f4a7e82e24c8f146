package com.obsalio;

import com.obsalio.data.RemoteConfigEntryType;

import com.google.gson.annotations.Expose;
import kotlin.Metadata;
import androidx.annotation.NonNull;
import com.google.gson.annotations.SerializedName;

@Metadata(mv = {1, 6, 0}, k = 1, xi = 48, d1 = "\0\u001a\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u0010\u0010\u0003\u001a\u00020\u00048\u0002X\u0083D\u00a2\u0006\u0002\n\0R\u0011\u0010\u0005\u001a\u00020\u00068F\u00a2\u0006\u0006\u001a\u0004\b\u0007\u0010\bR\u0016\u0010\t\u001a\u00020\u00018\u0006X\u0087D\u00a2\u0006\b\n\0\u001a\u0004\b\n\u0010\u000b\u00a8\u0006\f", d2 = {"Lcom/obsalio/RemoteConfigEntry;", "", "()V", "_type", "", "type", "Lcom/obsalio/data/RemoteConfigEntryType;", "getType", "()Lcom/obsalio/data/RemoteConfigEntryType;", "value", "getValue", "()Ljava/lang/Object;", "sdk_release"})
public final class RemoteConfigEntry {
    @Expose
    @SerializedName("type")
    @NonNull
    private final String _type;
    @Expose
    @SerializedName("value")
    @NonNull
    private final Object value;

    @NonNull
    public final RemoteConfigEntryType getType() {
        String typeName = this._type;

        return typeName.equals("NUMBER") ? RemoteConfigEntryType.NUMBER : (typeName.equals("STRING") ? RemoteConfigEntryType.STRING : (typeName.equals("BOOLEAN") ? RemoteConfigEntryType.BOOLEAN : RemoteConfigEntryType.UNDEFINED));
    }

    @NonNull
    public final Object getValue() {
        return this.value;
    }

    public RemoteConfigEntry() {
        this._type = "";
        this.value = "";
    }
}
