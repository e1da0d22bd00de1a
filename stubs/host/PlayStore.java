// Stand-in for the Play Store's update service (a host service, so not rebuilt): the app-update library's own
// FakeAppUpdateManager, one for each running application, so that a test or the start command can make an update
// available and answer the flow. The app takes it in place of AppUpdateManagerFactory when the setting
// elrivia.playstore is "fake" (the host runner sets it); it offers no update until a caller says so.
package host;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class PlayStore {
    private static Context application;
    private static FakeAppUpdateManager store;

    public static synchronized FakeAppUpdateManager get(Context context) {
        if (application != context.getApplicationContext()) {
            application = context.getApplicationContext();
            store = new FakeAppUpdateManager(application);
        }
        return store;
    }
}
