/*
 * Checks the start sequence and Main's network snackbar with Start's helpers, which launch from
 * the manifest and follow each started activity after letting delays pass. In the first test, the
 * second launch lands on Main, so what accepting stored carries over within the test. The second
 * test stands in for the system by calling the registered network callbacks by hand. It then idles
 * the looper and reads the text of the Material snackbar.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.widget.TextView;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;
import md.egov.elrivia.R;
import md.egov.elrivia.fragments.HomeFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The start: Welcome on a first start, Main with Home once accepted, and Main straight away on the next start. */
@RunWith(PhoneRunner.class)
public class StartTest {
    @Test
    public void firstStartWelcomesThenAcceptOpensHomeAndNextStartGoesToMain() throws Exception {
        Activity first = Start.launch();
        assertTrue(first instanceof WelcomeActivity);
        Activity accepted = Start.accept((WelcomeActivity) first);
        assertTrue(accepted instanceof MainActivity);
        assertEquals(HomeFragment.class.getName(), Start.fragment(accepted));
        assertTrue(Start.launch() instanceof MainActivity);
    }

    /** Main tells of a lost network until it is back, then that it is back. */
    @Test
    public void mainShowsTheNetworkStateInASnackbar() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        ConnectivityManager connectivity = main.getSystemService(ConnectivityManager.class);
        Network network = connectivity.getActiveNetwork();
        // Each callback registered with the shadow ConnectivityManager is called, since Main's own
        // callback is not singled out; all get the active network object.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            callback.onLost(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.no_connection), snackbarText(main));
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            // The same network object is reported back, so a listener that tracks it by identity
            // sees it return.
            callback.onAvailable(network);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.connection_restored), snackbarText(main));
    }

    private static String snackbarText(Activity activity) {
        // The id comes from Material's library; with no snackbar shown, findViewById returns null
        // and the cast value throws on getText.
        return ((TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }
}
