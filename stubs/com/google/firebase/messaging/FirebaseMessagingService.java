// Stand-in: com.google.firebase.messaging.FirebaseMessagingService (Firebase Messaging isn't served); the members the app's service overrides. FirebaseInitProvider hands it its token and messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Runs the service in the app's context, as the system would start it. */
    final void attach(Context context) {
        attachBaseContext(context);
        onCreate();
    }
}
