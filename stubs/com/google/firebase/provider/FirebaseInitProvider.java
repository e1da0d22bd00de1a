// Stand-in: com.google.firebase.provider.FirebaseInitProvider, which Firebase's manifest merges in to start it with the app; here it starts the push channel of the Firebase Messaging stand-in.
package com.google.firebase.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.PushChannel;

/**
 * Gives the app's messaging service (the manifest's MESSAGING_EVENT service) a new token, then delivers to it, on the
 * main thread, the messages that the backend stand-in holds for that token (GET {backend}/push/{token}, polled; the
 * backend is the setting elrivia.backend).
 */
public final class FirebaseInitProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(getContext().getPackageName());
        for (ResolveInfo info : getContext().getPackageManager().queryIntentServices(event, 0)) {
            try {
                FirebaseMessagingService service = (FirebaseMessagingService) Class.forName(info.serviceInfo.name).getDeclaredConstructor().newInstance();
                PushChannel.start(getContext(), service, new Handler(Looper.getMainLooper()));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
