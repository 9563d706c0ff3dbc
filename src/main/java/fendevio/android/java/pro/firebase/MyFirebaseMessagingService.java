/*
 * Turns each incoming Firebase message into a system notification. onMessageReceived logs the
 * payload, reads the "message", "anotherActivity" and "dataUrl" data keys and decodes the logo
 * bitmap. sendNotification then puts those values as extras on an Intent for MainActivity and
 * shows a notification whose tap launches it. Every notification uses id 0, so a newer message
 * replaces one still shown.
 */
package fendevio.android.java.pro.firebase;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import fendevio.android.java.pro.R;
import fendevio.android.java.pro.activity.MainActivity;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Overwritten with a freshly decoded logo on every message, and only read by being passed into
     * sendNotification.
     */
    Bitmap largeIcon;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // The data payload and the notification payload are checked separately because either one
        // can be absent.
        if (remoteMessage.getData().size() > 0)
            Log.d("FirebaseMessageService", "Message data payload: " + remoteMessage.getData());

        if (remoteMessage.getNotification() != null)
            Log.d("FirebaseMessageService", "Message Notification Body: " + remoteMessage.getNotification().getBody());

        // Map lookups give null for absent keys, and those nulls are passed on unchanged.
        String messageBody = remoteMessage.getData().get("message");
        String anotherActivity = remoteMessage.getData().get("anotherActivity");
        String dataUrl = remoteMessage.getData().get("dataUrl");

        largeIcon = BitmapFactory.decodeResource(getResources(), R.drawable.logo);
        sendNotification(messageBody, largeIcon, anotherActivity, dataUrl);
    }

    private void sendNotification(String messageBody, Bitmap icon, String anotherActivity, String dataUrl) {
        Intent intent = new Intent(this, MainActivity.class);

        // When the tap launches MainActivity, any activities above an existing MainActivity in the
        // task are closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("anotherActivity", anotherActivity);
        intent.putExtra("messageBody", messageBody);
        intent.putExtra("dataUrl", dataUrl);

        // FLAG_ONE_SHOT lets the tap fire once; request code 0 is the same for every message, so
        // FLAG_UPDATE_CURRENT puts this message's extras into the pending intent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        // setSound below attaches the user's default notification tone to this notification.
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // setContentText gets messageBody, so a message with no "message" key shows only the
        // app-name title. setAutoCancel(true) removes the notification once it is tapped.
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setColor(getResources().getColor(R.color.colorAccent))
                .setLargeIcon(icon)
                .setSmallIcon(R.drawable.logo)
                .setContentTitle(getResources().getString(R.string.app_name))
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        notificationManager.notify(0, notificationBuilder.build());
    }
}
