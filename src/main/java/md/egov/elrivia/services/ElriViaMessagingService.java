package md.egov.elrivia.services;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import app.elrivia.util.ElriViaUtils;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;

/**
 * The app's push service: keeps the token as "firebase_token" (NonceRotationWorker sends it to the backend), shows a
 * request's message on its channel (ElriViaApplication's three) with the extras MainActivity.handleNotificationIntent
 * reads (Type, RequestId, Description), and sends them as the "notification_intent" broadcast, which MainActivity takes
 * while it is open.
 */
public final class ElriViaMessagingService extends FirebaseMessagingService {
    @Override
    public void onNewToken(String token) {
        ElriViaUtils.storeEncrypted(token.getBytes(StandardCharsets.UTF_8), "firebase_token");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        String type = extras.getString("Type", "");
        String channel = type.equals("AuthenticationRequest") ? "eGov.auth.notifications"
                : type.equals("SignatureRequest") ? "eGov.sign.notification" : "eGov.default.notification";
        Intent open = new Intent(this, MainActivity.class).putExtras(extras).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        int id = (int) System.currentTimeMillis();
        Notification notification = new Notification.Builder(this, channel)
                .setSmallIcon(R.drawable.ic_check_circle)
                .setContentTitle(getString(R.string.app_name))
                .setContentText(extras.getString("Description"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        getSystemService(NotificationManager.class).notify(id, notification);
        sendBroadcast(new Intent("notification_intent").setPackage(getPackageName()).putExtras(extras));
    }
}
