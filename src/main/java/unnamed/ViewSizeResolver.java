/*
 * Supplies a fixed width and height for Glide list preloading by measuring a view once. A
 * ViewTarget asks Glide for the view's size and passes this object as the callback. onSizeReady
 * stores the size and drops the target. Until then getPreloadSize returns null, and attachView
 * starts a measurement only when none is finished or pending.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.Arrays;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bumptech.glide.ListPreloader;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;

public class ViewSizeResolver<T> implements ListPreloader.PreloadSizeProvider<T>, SizeReadyCallback {
    /**
     * Null until onSizeReady runs, then {width, height}.
     */
    public int[] size;
    /**
     * Non-null only while a measurement is pending.
     */
    public ViewTarget target;

    /**
     * Measures nothing until attachView is called.
     */
    public ViewSizeResolver() {
    }

    public ViewSizeResolver(@NonNull View view) {
        ViewTarget viewTarget = new ViewTarget(view);
        this.target = viewTarget;
        viewTarget.getSize(this);
    }

    @Override
    public void onSizeReady(int width, int height) {
        this.size = new int[]{width, height};
        // Clearing the target marks the measurement as done; once size is set, attachView will not
        // measure again.
        this.target = null;
    }

    @Override
    @Nullable
    public int[] getPreloadSize(@NonNull T item, int adapterPosition, int perItemPosition) {
        int[] currentSize = this.size;
        if (currentSize == null) {
            return null;
        }
        // Each caller gets its own copy, so changes to the returned array leave the stored size
        // intact.
        return Arrays.copyOf(currentSize, currentSize.length);
    }

    public void attachView(@NonNull View view) {
        // For example, a second call while the first measurement is still pending does nothing
        // because target is non-null.
        if (this.size == null && this.target == null) {
            ViewTarget viewTarget = new ViewTarget(view);
            this.target = viewTarget;
            viewTarget.getSize(this);
        }
    }

    // Target used only to measure the view; resource callbacks are ignored.
    public static final class ViewTarget extends com.bumptech.glide.request.target.ViewTarget<View, Object> {
        public ViewTarget(@NonNull View view) {
            super(view);
        }

        @Override
        public void onLoadCleared(@Nullable Drawable drawable) {
        }

        @Override
        public void onLoadStarted(@Nullable Drawable drawable) {
        }

        @Override
        public void onResourceReady(@NonNull Object resource, @Nullable Transition<? super Object> transition) {
        }
    }
}
