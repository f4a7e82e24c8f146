/*
 * Maps a subscription id to its SIM slot index. On API 29 and later it uses the public API; on
 * older releases it calls a hidden SubscriptionManager method found by reflection. The reflected
 * Method is cached in a static field after the first lookup. A lookup failure, an invocation
 * failure or a null result yields INVALID_SIM_SLOT_INDEX.
 */
package unnamed;

import android.os.Build;
import android.telephony.SubscriptionManager;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import androidx.annotation.RequiresApi;

/**
 * Gets the SIM slot index of a subscription.
 *
 */
@RequiresApi(22)
public class SlotIndexCompat {

    public static int getSlotIndex(int subscriptionId) {
        // An invalid id returns INVALID_SUBSCRIPTION_ID, not the slot constant that is returned on
        // failure below.
        if (subscriptionId == SubscriptionManager.INVALID_SUBSCRIPTION_ID) {
            return SubscriptionManager.INVALID_SUBSCRIPTION_ID;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return SlotIndexApi29.getSlotIndex(subscriptionId);
        }

        // Below API 29 the hidden method is called through reflection
        try {
            if (slotIndexMethod == null) {
                // The hidden method is named getSlotIndex from API 26 on, and getSlotId before
                // that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    slotIndexMethod = SubscriptionManager.class
                            .getDeclaredMethod("getSlotIndex", int.class);
                } else {
                    slotIndexMethod = SubscriptionManager.class
                            .getDeclaredMethod("getSlotId", int.class);
                }
                slotIndexMethod.setAccessible(true);
            }
            // The null receiver invokes the method as static, and the boxed result is unboxed only
            // when it is non-null.
            Integer result = (Integer) slotIndexMethod.invoke(null, subscriptionId);
            if (result != null) {
                return result;
            }
        } catch (NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException ignored) {
        }

        return SubscriptionManager.INVALID_SIM_SLOT_INDEX;
    }

    /**
     * Keeping the API 29 call in its own class confines it to code that runs only when SDK_INT is
     * at least 29.
     */
    @RequiresApi(29)
    public static class SlotIndexApi29 {
        public static int getSlotIndex(int subscriptionId) {
            return SubscriptionManager.getSlotIndex(subscriptionId);
        }
    }

    /**
     * Starts null; it is filled on the first pre-29 call and reused afterwards.
     */
    public static Method slotIndexMethod;
}
