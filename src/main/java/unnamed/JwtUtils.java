/*
 * Stateless static helpers: Base64-encode text, report whether the process is foreground or
 * visible, read single claims from a JWT string, and parse JSON through the shared Gson held by
 * JsonSettings. The claim readers decode the token separately on each call and share nothing.
 */
package unnamed;

import android.app.ActivityManager;
import android.text.TextUtils;
import android.util.Base64;

import com.auth0.android.jwt.JWT;
import com.google.gson.Gson;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.lang.reflect.Type;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public final class JwtUtils {
    @NotNull
    public static final String encodeToBase64(@NotNull String text) {
        // Empty input returns "" without encoding; TextUtils.isEmpty also treats null as empty.
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        Charset charset = Charsets.UTF_8;
        byte[] bytes = text.getBytes(charset);
        // DEFAULT appends a line break, so "hi" encodes to "aGk=" followed by a newline.
        byte[] encode = Base64.encode(bytes, Base64.DEFAULT);
        return new String(encode, charset);
    }

    public static final boolean isAppInForeground() {
        ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
        // Fills the passed object with this process's current state, including its importance.
        ActivityManager.getMyMemoryState(runningAppProcessInfo);
        int importance = runningAppProcessInfo.importance;
        // A visible but not focused process still counts as in the foreground here.
        return importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                || importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE;
    }

    @Nullable
    public static final Boolean isAnonymous(@NotNull String token) {
        // The JWT constructor throws DecodeException on a malformed token; a missing claim yields
        // null.
        return new JWT(token).getClaim("anonymous").asBoolean();
    }

    @Nullable
    public static final Long getIssuedAt(@NotNull String token) {
        // Raw "iat" value, seconds since the epoch under the JWT standard.
        return new JWT(token).getClaim("iat").asLong();
    }

    @Nullable
    public static final String getUserId(@NotNull String token) {
        return new JWT(token).getClaim("userId").asString();
    }

    @Nullable
    public static final <T> T parseJson(@NotNull Type type, @Nullable String json) {
        // Null or empty JSON returns null without calling Gson.
        if (json == null || json.length() == 0) {
            return null;
        }
        // If the shared settings hold no Gson, the result is null rather than an exception.
        Gson gson = JsonSettings.Companion.getInstance().getGson();
        if (gson != null) {
            return gson.fromJson(json, type);
        }
        return null;
    }

    @Nullable
    public static final String getProjectId(@NotNull String token) {
        return new JWT(token).getClaim("projectId").asString();
    }

    @Nullable
    public static final String getIdentity(@NotNull String token) {
        return new JWT(token).getClaim("identity").asString();
    }

    @Nullable
    public static final <T> T ifTrueOrNull(boolean condition, T value) {
        if (condition) {
            return value;
        }
        return null;
    }
}
