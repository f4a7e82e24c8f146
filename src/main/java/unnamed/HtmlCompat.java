/*
 * Converts between HTML strings and styled Spanned text through the platform Html class, with flag
 * constants for the conversion mode. Each public method forwards to Api24Impl, the only place that
 * calls the API 24 overloads that take flags.
 */
package unnamed;

import android.text.Html;
import android.text.Spanned;
import android.annotation.SuppressLint;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

@SuppressLint("InlinedApi")
public final class HtmlCompat {
    /**
     * The separator flags are single bits (1, 2, 4, 8, 16, 32), each making one kind of block
     * element end with one line break instead of two; they combine with bitwise OR.
     */
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_PARAGRAPH = 1;
    public static final int TO_HTML_PARAGRAPH_LINES_INDIVIDUAL = 1;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_DIV = 16;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_HEADING = 2;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_BLOCKQUOTE = 32;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST_ITEM = 4;
    public static final int FROM_HTML_SEPARATOR_LINE_BREAK_LIST = 8;
    public static final int FROM_HTML_OPTION_USE_CSS_COLORS = 256;
    /**
     * Compact mode is all six separator bits together, 1+2+4+8+16+32 = 63, while legacy mode 0
     * sets none and keeps the two-break separation.
     */
    public static final int FROM_HTML_MODE_COMPACT = 63;
    public static final int FROM_HTML_MODE_LEGACY = 0;
    public static final int TO_HTML_PARAGRAPH_LINES_CONSECUTIVE = 0;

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
