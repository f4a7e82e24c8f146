/*
 * Static helpers that call ViewGroup methods for callers using the compat API. The deprecated ones
 * forward directly, as their ReplaceWith expressions show, while nested scroll axes and the
 * transition-group flag go through Api21Impl. CLIP_BOUNDS and OPTICAL_BOUNDS are the layout mode
 * values used by getLayoutMode and setLayoutMode.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.annotation.ReplaceWith;

public final class ViewGroupCompat {
    /**
     * Same values as ViewGroup.LAYOUT_MODE_CLIP_BOUNDS and LAYOUT_MODE_OPTICAL_BOUNDS, so either
     * set works with setLayoutMode.
     */
    public static final int CLIP_BOUNDS = 0;
    public static final int OPTICAL_BOUNDS = 1;

    @ReplaceWith(expression = "group.onRequestSendAccessibilityEvent(child, event)")
    @Deprecated
    public static boolean onRequestSendAccessibilityEvent(ViewGroup group, View child, AccessibilityEvent event) {
        return group.onRequestSendAccessibilityEvent(child, event);
    }

    /**
     * Returns a bitmask of View.SCROLL_AXIS_HORIZONTAL and SCROLL_AXIS_VERTICAL, or
     * SCROLL_AXIS_NONE (0) when no nested scroll is in progress.
     */
    public static int getNestedScrollAxes(@NonNull ViewGroup viewGroup) {
        return Api21Impl.getNestedScrollAxes(viewGroup);
    }

    @ReplaceWith(expression = "group.getLayoutMode()")
    @Deprecated
    public static int getLayoutMode(@NonNull ViewGroup viewGroup) {
        return viewGroup.getLayoutMode();
    }

    @ReplaceWith(expression = "group.setLayoutMode(mode)")
    @Deprecated
    public static void setLayoutMode(@NonNull ViewGroup group, int layoutMode) {
        group.setLayoutMode(layoutMode);
    }

    @ReplaceWith(expression = "group.setMotionEventSplittingEnabled(split)")
    @Deprecated
    public static void setMotionEventSplittingEnabled(ViewGroup group, boolean split) {
        group.setMotionEventSplittingEnabled(split);
    }

    public static boolean isTransitionGroup(@NonNull ViewGroup viewGroup) {
        return Api21Impl.isTransitionGroup(viewGroup);
    }

    public static void setTransitionGroup(@NonNull ViewGroup viewGroup, boolean isTransitionGroup) {
        Api21Impl.setTransitionGroup(viewGroup, isTransitionGroup);
    }
    /**
     * Calls marked as needing API level 21; RequiresApi lets lint flag any use from lower levels.
     */
    @RequiresApi(21)
    public static class Api21Impl {
        public static int getNestedScrollAxes(ViewGroup group) {
            return group.getNestedScrollAxes();
        }

        public static boolean isTransitionGroup(ViewGroup group) {
            return group.isTransitionGroup();
        }

        public static void setTransitionGroup(ViewGroup group, boolean isTransitionGroup) {
            group.setTransitionGroup(isTransitionGroup);
        }
    }
}
