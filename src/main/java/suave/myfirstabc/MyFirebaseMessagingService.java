package suave.myfirstabc;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import suave.myfirstabc.API.API;
import suave.myfirstabc.help.D;
import suave.myfirstabc.help.Globals;

/**
 * Receives FCM callbacks. It turns data payloads into either an in-app screen or a status-bar
 * notification, and registers each new token with the app server.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {

            // The data map must hold all three keys "message", "actionURL" and "photo". getString
            // throws if any is missing, and the catch only logs, so that message shows nothing.
            try {
                Map<String, String> params = remoteMessage.getData();
                // Every value from getData is a String, so the JSONObject holds only strings.
                JSONObject object = new JSONObject(params);
                generateNotification(MyFirebaseMessagingService.this, object.getString("message"), object.getString("actionURL"), object.getString("photo"));
            } catch (Exception e) {
                Log.e("Error", "Exception : " + e.toString());
            }
            // Logged whether or not the notification step above succeeded.
            D.d("MyFirebaseMsgService", "Message: " + remoteMessage.getData().toString());

            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
        } else if (remoteMessage.getNotification() != null) {
            // Check if message contains only a notification payload: its body is the message, with
            // no link or photo. A message that also carries data was shown above.
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            try {
                generateNotification(MyFirebaseMessagingService.this, remoteMessage.getNotification().getBody(), "", "");

            } catch (Exception e) {
                Log.e("Error", "Exception : " + e.toString());
            }
        }
    }

    /**
     * Called when a new FCM token is generated; stores it and registers it with the server.
     */
    @Override
    public void onNewToken(String token) {
        Log.d(TAG, "Refreshed token");
        // The token is stored before the upload, so it is kept even when server registration
        // fails.
        Globals.savePreferences(MyFirebaseMessagingService.this, Globals.GCM_KEY, token);
        sendRegistrationToServer(token);
    }

    private void handleNow() {
        Log.d(TAG, "Short lived task is done.");
    }

    /**
     * Registers the device token with the app server.
     *
     * @param token The new token.
     */
    private void sendRegistrationToServer(String token) {

        // packageName is fixed to this app's package. The token goes to Webservices.getData as a
        // separate argument.
        String url = API.NOTIFICATION_URL;

        // IS_REGISTERED is written only when the response has status true. A null response leaves
        // it unchanged. A missing status key throws JSONException, which is caught, so the flag is
        // not written then either.
        Webservices.getData(new OnTaskCompleted() {
            @Override
            public void onSuccessWebservice(JSONObject response, String action) {
                try {
                    if (response != null) {
                        if (response.getBoolean("status")) {
                            Globals.savePreferences(MyFirebaseMessagingService.this, Globals.IS_REGISTERED, true);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Nothing is stored on failure, so IS_REGISTERED keeps its previous value.
            @Override
            public void onFailureWebservice(boolean isNetworkError) {
            }

        }, url, token);
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        Intent intent = new Intent(this, FullImage.class);
        // If FullImage is already in the task, the activities above it are cleared and it is
        // brought forward instead of stacking another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this PendingIntent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent,
                PendingIntent.FLAG_ONE_SHOT);

        String channelId = getString(R.string.default_notification_channel_id);
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setSmallIcon(R.drawable.ic_launcher)
                        .setContentTitle(getString(R.string.app_name))
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,
                    getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            // Safe to call on every message: an existing channel with this id is kept rather than
            // duplicated.
            notificationManager.createNotificationChannel(channel);
        }

        // Fixed id 0, shared with generateNotification, so each new notification replaces the one
        // already shown.
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * While the app reports a visible screen, it opens a screen directly, checking in order: a
     * non-empty photoUrl opens FullImage, else a non-empty msg opens UsedforNotificationClickHandler, else a
     * non-empty url opens MainActivity. If all three are empty, nothing happens. When not visible,
     * it posts a status-bar notification instead.
     */
    private void generateNotification(Context context, String msg, final String url, String photoUrl) {
        String title = context.getString(R.string.app_name);

        if (MyApplication.isActivityVisible()) {
            D.e("", "in noti visible");
            if (photoUrl != null && photoUrl.length() > 0) {
                Intent intent = new Intent(context, FullImage.class);
                intent.putExtra("msg", msg);
                intent.putExtra("photoUrl", photoUrl);
                intent.putExtra("url", url);
                // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else if (msg != null && msg.length() > 0) {
                Intent intent = new Intent(context, UsedforNotificationClickHandler.class);
                intent.putExtra("msg", msg);
                intent.putExtra("url", url);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            } else {
                if (url != null && url.length() > 0) {
                    // The url itself is not passed on to MainActivity.
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        } else {
            D.e("", "in noti invisible");
            // notifies user by putting a message in notification bar
            // Create intent with some unique data in it first.
            // It prevents from merging any extras with any other notifications and intents.
            Intent intent = new Intent(context, UsedforNotificationClickHandler.class);
            D.e("", "in noti " + msg + " url:" + url + " photoUrl:" + photoUrl);
            intent.putExtra("msg", msg);
            intent.putExtra("url", url);
            intent.putExtra("photoUrl", photoUrl);
            // The current time in the data URI makes each intent differ under Intent.filterEquals.
            // Without it, request code 0 plus FLAG_UPDATE_CURRENT would reuse one PendingIntent
            // and overwrite the extras of older notifications. Two messages in the same
            // millisecond would still match.
            intent.setData(new Uri.Builder().scheme("data").appendQueryParameter("time", String.valueOf(System.currentTimeMillis())).build());

            // The stack holds only this intent; addNextIntent does not add parents declared in the
            // manifest.
            TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
            stackBuilder.addNextIntent(intent);

            PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);
            String channelId = getString(R.string.default_notification_channel_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId)
                            .setSmallIcon(R.drawable.ic_launcher)
                            .setContentTitle(title)
                            .setContentText(msg)
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent);

            // The pattern alternates wait and vibrate in milliseconds: wait 500, vibrate 500, wait
            // 500, vibrate 500, wait 500. From Android O on, the channel's settings govern
            // vibration instead.
            notificationBuilder.setVibrate(new long[]{500, 500, 500, 500, 500});
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }

            // Id 0 again, so a newer message replaces the visible notification rather than adding
            // a second one.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
}
