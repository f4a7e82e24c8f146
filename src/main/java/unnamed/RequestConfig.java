/*
 * Holds what describes one HTTP request as mutable public fields with getters and setters: base
 * URL, path, method, body, headers, query values, caching flag, tag and expected types. The full
 * constructor checks that method, headers and queries are not null and stores every argument as
 * given. The mask constructor substitutes defaults first, and the no-argument constructor uses it
 * to start from all defaults. Maps are kept by reference, so later changes to a map passed in show
 * through.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RequestConfig {

    @Nullable public String baseUrl;
    @Nullable public String path;
    @Nullable public Pair<String, String> pair;
    @Nullable public String name;
    /**
     * Not null once constructed, since both the constructor and the setter reject null.
     */
    @NotNull public HttpMethod httpMethod;
    @Nullable public Object body;
    /**
     * When defaulted this is Kotlin's read-only empty map, so supply a new map through setHeaders
     * instead of adding to it.
     */
    @NotNull public Map<String, String> headers;
    @NotNull public Map<String, ? extends Object> queries;
    public boolean cached;

    @Nullable public Type responseType;
    @Nullable public String tag;

    @Nullable public Type returnType;

    /** How a call answered 570 is retried. */
    @Nullable public RetryStrategy retryStrategy;

    @Nullable public final Object getBody() {
        return this.body;
    }

    @Nullable public final String getBaseUrl() {
        return this.baseUrl;
    }

    @Nullable public final String getTag() {
        return this.tag;
    }

    @NotNull public final Map<String, String> getHeaders() {
        return this.headers;
    }

    @NotNull public final HttpMethod getHttpMethod() {
        return this.httpMethod;
    }

    @Nullable public final String getPath() {
        return this.path;
    }

    @Nullable public final Pair<String, String> getPair() {
        return this.pair;
    }

    @Nullable public final String getName() {
        return this.name;
    }


    @Nullable public final Type getResponseType() {
        return this.responseType;
    }

    /**
     * Returns the stored map itself, viewed with Object values through an unchecked cast.
     */
    @NotNull public final Map<String, Object> getQueries() {
        return (Map<String, Object>) this.queries;
    }

    @Nullable public final Type getReturnType() {
        return this.returnType;
    }

    public final boolean isCached() {
        return this.cached;
    }

    public final void setBody(@Nullable Object body) {
        this.body = body;
    }

    public final void setBaseUrl(@Nullable String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public final void setTag(@Nullable String tag) {
        this.tag = tag;
    }

    public final void setHeaders(@NotNull Map<String, String> headers) {
        Intrinsics.checkNotNullParameter(headers, "<set-?>");
        this.headers = headers;
    }

    public final void setHttpMethod(@NotNull HttpMethod httpMethod) {
        Intrinsics.checkNotNullParameter(httpMethod, "<set-?>");
        this.httpMethod = httpMethod;
    }

    public final void setPath(@Nullable String path) {
        this.path = path;
    }

    public final void setPair(@Nullable Pair<String, String> pair) {
        this.pair = pair;
    }

    public final void setName(@Nullable String name) {
        this.name = name;
    }

    public final void setResponseType(@Nullable Type responseType) {
        this.responseType = responseType;
    }

    public final void setQueries(@NotNull Map<String, ? extends Object> queries) {
        Intrinsics.checkNotNullParameter(queries, "<set-?>");
        this.queries = queries;
    }

    public final void setReturnType(@Nullable Type returnType) {
        this.returnType = returnType;
    }

    public final void setCached(boolean cached) {
        this.cached = cached;
    }

    /**
     * The null checks run before any field is assigned, so a failing call leaves no half-built
     * object; the nullable fields accept null unchanged.
     */
    public RequestConfig(@Nullable String baseUrl, @Nullable String path, @Nullable Pair<String, String> pair, @Nullable String name, @NotNull HttpMethod httpMethod, @Nullable Object body, @NotNull Map<String, String> headers, @NotNull Map<String, ? extends Object> queries, boolean cached, @Nullable Type responseType, @Nullable String tag, @Nullable Type returnType) {
        super();
        Intrinsics.checkNotNullParameter(httpMethod, "httpMethod");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(queries, "queries");

        this.baseUrl = baseUrl;
        this.path = path;
        this.pair = pair;
        this.name = name;
        this.httpMethod = httpMethod;
        this.body = body;
        this.headers = headers;
        this.queries = queries;
        this.cached = cached;
        this.responseType = responseType;
        this.tag = tag;
        this.returnType = returnType;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RequestConfig(String baseUrl, String path, Pair pair, String name, HttpMethod httpMethod, Object body, Map headers, Map queries, boolean cached, Type responseType, String tag, Type returnType, int mask, DefaultConstructorMarker marker) {
        // Example: mask 16 alone keeps every argument but replaces httpMethod with POST; mask
        // 64|128 (192) replaces both maps with empty maps. Defaults are applied before the full
        // constructor's null checks run.
        this((mask & 1) != 0 ? null : baseUrl, (mask & 2) != 0 ? null : path, (mask & 4) != 0 ? null : pair, (mask & 8) != 0 ? null : name, (mask & 16) != 0 ? HttpMethod.POST : httpMethod, (mask & 32) != 0 ? null : body, (mask & 64) != 0 ? MapsKt.emptyMap() : headers, (mask & 128) != 0 ? MapsKt.emptyMap() : queries, (mask & 256) != 0 ? false : cached, (mask & 512) != 0 ? null : responseType, (mask & 1024) != 0 ? null : tag, (mask & 2048) != 0 ? null : returnType);
    }

    public RequestConfig() {
        // 4095 sets all twelve low bits (1 through 2048), so every argument is defaulted: nulls,
        // POST, empty maps, false. That is why null can be passed for httpMethod, headers and
        // queries here without failing the checks.
        this(null, null, null, null, null, null, null, null, false, null, null, null, 4095, null);
    }
}
