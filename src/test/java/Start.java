import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import com.google.android.play.core.install.model.AppUpdateType;

import md.egov.elrivia.activities.WelcomeActivity;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): starts the app as a phone does, from the manifest's launcher activity, lets the
 * splash delay pass, follows the activities it starts, prints which activity and fragment show and draws the
 * screen to a PNG, with the backend stand-in running (PhoneRunner). -Daccept=true presses accept on Welcome;
 * -Dstarts=2 starts the app a second time; -Dupdate=true has the Play Store offer an update (version 2, priority 5).
 */
@RunWith(PhoneRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        for (int run = 1; run <= Integer.getInteger("starts", 1); run++) {
            Activity shown = launch();
            report(shown, "start " + run);
            if (Boolean.getBoolean("accept") && shown instanceof WelcomeActivity) {
                report(accept((WelcomeActivity) shown), "accepted");
            }
            if (Boolean.getBoolean("update")) {
                System.out.println("immediate update flow shown: " + host.PlayStore.get(RuntimeEnvironment.getApplication()).isImmediateFlowVisible());
            }
        }
    }

    /** Starts the launcher activity that the package manager resolves from the manifest, and follows it, on a phone that has a name and an id. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Settings.Global.putString(app.getContentResolver(), "device_name", "Ana's phone");
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5a1e0c9b7d3f2e41");
        if (Boolean.getBoolean("update")) {
            host.PlayStore.get(app).setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
            host.PlayStore.get(app).setUpdatePriority(5);
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get());
    }

    /** Ticks the checkbox and presses accept, then follows the activity that it starts. */
    static Activity accept(WelcomeActivity welcome) throws Exception {
        welcome.binding.checkbox.setChecked(true);
        welcome.binding.button.performClick();
        return follow(welcome);
    }

    /** Lets pending delays pass and starts each of the app's activities that the current one started, until none is left. */
    static Activity follow(Activity current) throws Exception {
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Intent next = shadowOf(current).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                next = shadowOf(current).getNextStartedActivity(); // a system screen, such as the permission request
            }
            if (next == null) {
                return current;
            }
            current = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    /** The fragment class that the activity's nav host shows, or null without one. */
    static String fragment(Activity activity) {
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                if (fragment instanceof NavHostFragment) {
                    NavDestination destination = ((NavHostFragment) fragment).getNavController().getCurrentDestination();
                    return destination instanceof FragmentNavigator.Destination ? ((FragmentNavigator.Destination) destination).getClassName() : String.valueOf(destination);
                }
            }
        }
        return null;
    }

    static void report(Activity activity, String step) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/" + step.replace(' ', '-') + ".png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println(step + ": activity " + activity.getClass().getName() + ", fragment " + fragment(activity) + ", screen " + png);
    }
}
