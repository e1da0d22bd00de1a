// Stand-in: Firebase Messaging's connection to its push server, here the backend stand-in's /push/{token}, polled.
package com.google.firebase.messaging;

import android.content.Context;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class PushChannel {
    private static volatile Runnable poll;
    private static Thread thread;

    /** Gives the service a new token and delivers, through the handler, the messages for it; the last app started is served. */
    public static synchronized void start(Context context, FirebaseMessagingService service, Handler handler) {
        String token = UUID.randomUUID().toString();
        // As Firebase does, later: the app's onCreate has run by then.
        handler.post(() -> {
            service.attach(context);
            service.onNewToken(token);
        });
        String backend = System.getProperty("elrivia.backend", "").split(",")[0];
        poll = () -> {
            try (InputStream in = new URL(backend + "push/" + token).openStream()) {
                List<Map<String, String>> messages = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<List<Map<String, String>>>() { }.getType());
                for (Map<String, String> data : messages) {
                    handler.post(() -> service.onMessageReceived(new RemoteMessage(data)));
                }
            } catch (Exception e) {
                // No push server: nothing arrives.
            }
        };
        if (thread == null && !backend.isEmpty()) {
            thread = new Thread(() -> {
                while (true) {
                    poll.run();
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }, "push");
            thread.setDaemon(true);
            thread.start();
        }
    }
}
