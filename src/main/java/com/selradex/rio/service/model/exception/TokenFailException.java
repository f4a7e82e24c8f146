package com.selradex.rio.service.model.exception;

import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;

@Metadata(
        d1 = {"\0\u0012\n\u0002\u0018\u0002\n\u0002\u0010\u0003\n\0\n\u0002\u0010\u000e\n\u0002\b\u0002\u0018\u00002\u00020\u0001B\r\u0012\u0006\u0010\u0002\u001a\u00020\u0003\u00a2\u0006\u0002\u0010\u0004\u00a8\u0006\u0005"},
        d2 = {"Lcom/selradex/rio/service/model/exception/TokenFailException;", "", "s", "", "(Ljava/lang/String;)V", "rio_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
public final class TokenFailException extends Throwable {
    public TokenFailException(@NotNull String s) {
        super(s);
    }
}
