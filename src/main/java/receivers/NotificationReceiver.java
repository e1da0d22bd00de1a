/*
 * Receives the push-message broadcast and passes its intent unchanged to the activity given at
 * construction; the context argument of onReceive is not used.
 */
package receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import md.egov.elrivia.activities.MainActivity;

/** Hands the "notification_intent" broadcast of a push message on to MainActivity. */
public final class NotificationReceiver extends BroadcastReceiver {
    public final int kind;
    public final MainActivity activity;

    public NotificationReceiver(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.handleNotificationIntent(intent);
    }
}
