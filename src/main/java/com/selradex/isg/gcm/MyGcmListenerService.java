/*
 * Receives push messages: Obsalio pushes and new tokens are handed to Obsalio. Any other message
 * whose data has both title and message becomes a notification that opens MainActivity, carrying
 * an optional deeplink. showNotification keys both the PendingIntent request code and the
 * notification ID on the hash of the message text.
 */
package com.selradex.isg.gcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.os.Build;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.obsalio.Obsalio;
import com.selradex.isg.MainActivity;
import com.selradex.isg.R;

import java.util.Map;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

public class MyGcmListenerService extends FirebaseMessagingService {

    private static final String TAG = "MyGcmListenerService";

    public final void showNotification(String title, String message, Bundle extras) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtras(extras);
        // The same message text gives the same request code, and FLAG_UPDATE_CURRENT then swaps in
        // the newest extras; FLAG_IMMUTABLE keeps the intent's contents fixed once created.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, message.hashCode() /* Request code */, intent,
            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


        // Channel "1" must match the channel created below; on Android O and later the channel's
        // IMPORTANCE_DEFAULT governs instead of PRIORITY_MAX.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, "1")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(Notification.PRIORITY_MAX)
            .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setAutoCancel(true)
            .setColor(Color.argb(255, 0, 162, 255))
            .setContentIntent(pendingIntent);

        NotificationManager notificationManager = (NotificationManager) this.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists changes nothing, so this can run on every
            // notification.
            NotificationChannel channel = new NotificationChannel("1", "notification", NotificationManager.IMPORTANCE_DEFAULT);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        // Example: two pushes both reading "Gate changed" share one ID, so the second replaces the
        // first instead of stacking.
        notificationManager.notify(message.hashCode() /* ID of notification */, notificationBuilder.build());
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Obsalio pushes are handed to Obsalio, and only other data messages are shown here.
        if (Obsalio.isObsalioRemoteMessage(remoteMessage)) {
            Obsalio.onObsalioPushMessageReceived(remoteMessage);
        } else {
            try {
                Map<String, String> data = remoteMessage.getData();

                // Both keys are required; a message lacking either produces no notification.
                if (data.containsKey("title") && data.containsKey("message")) {
                    Bundle extras = new Bundle();
                    // deeplink is optional and is the only other data key passed on to the
                    // activity.
                    if (data.containsKey("deeplink")) {
                        extras.putString("deeplink", data.get("deeplink"));
                    }

                    showNotification(data.get("title"), data.get("message"), extras);
                }
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);

        Obsalio.onObsalioNewToken(token);
    }
}
