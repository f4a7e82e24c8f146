package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressLint("InlinedApi")
public final class HtmlCompat {
    public static final int FLAG_1 = 1;
    public static final int FLAG_1_ALT = 1;
    public static final int FLAG_16 = 16;
    public static final int FLAG_2 = 2;
    public static final int FLAG_32 = 32;
    public static final int FLAG_4 = 4;
    public static final int FLAG_8 = 8;
    public static final int FLAG_256 = 256;
    public static final int FLAG_MASK = 63;
    public static final int MODE_LEGACY = 0;
    public static final int MODE_NONE = 0;

    @RequiresApi(24)
    public static class Api24Impl {
        public static Spanned fromHtml(String source, int flags) {
            return Html.fromHtml(source, flags);
        }

        public static Spanned fromHtmlWithHandlers(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
            return Html.fromHtml(source, flags, imageGetter, tagHandler);
        }

        public static String toHtml(Spanned spanned, int option) {
            return Html.toHtml(spanned, option);
        }
    }

    @NonNull
    public static Spanned fromHtml(@NonNull String source, int flags) {
        return Api24Impl.fromHtml(source, flags);
    }

    @NonNull
    public static Spanned fromHtmlWithHandlers(@NonNull String source, int flags, @Nullable Html.ImageGetter imageGetter, @Nullable Html.TagHandler tagHandler) {
        return Api24Impl.fromHtmlWithHandlers(source, flags, imageGetter, tagHandler);
    }

    @NonNull
    public static String toHtml(@NonNull Spanned text, int option) {
        return Api24Impl.toHtml(text, option);
    }
}
