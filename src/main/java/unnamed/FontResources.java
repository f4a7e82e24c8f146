/*
 * Reads a font from a styled attribute array, which TypedArray only supports from API 26, hence
 * the class-level requirement.
 */
package unnamed;

import android.content.res.TypedArray;
import android.graphics.Typeface;
import androidx.annotation.RequiresApi;
import androidx.annotation.StyleableRes;
import org.jetbrains.annotations.NotNull;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.internal.Intrinsics;

@RequiresApi(26)
public final class FontResources {
    @NotNull
    public static final FontResources INSTANCE = new FontResources();

    @JvmStatic
    @NotNull
    public static final Typeface getFont(@NotNull TypedArray typedArray, @StyleableRes int index) {
        Typeface font = typedArray.getFont(index);
        // Turns a null result, such as an unset attribute, into an immediate failure.
        Intrinsics.checkNotNull(font);
        return font;
    }
}
