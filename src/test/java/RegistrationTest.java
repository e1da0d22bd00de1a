import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.time.Instant;
import java.util.Map;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.signing.ui.IntegrityVerdictDialog;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.LinkRegistrationFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.RegisterDeviceFragment;
import md.egov.elrivia.fragments.RegisterErrorFragment;
import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.fragments.RegisterSuccessFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

/** Registration from Home through the app's own screens, against the backend stand-in. */
@RunWith(PhoneRunner.class)
public class RegistrationTest {
    /** Register online: data, integrity, the web page's redirect, device, PIN twice, the final keys (which the backend checks), success, Home registered. */
    @Test
    public void registersOnlineToTheSuccessScreenThenHomeIsRegistered() throws Exception {
        Activity main = registered(idnp(4));
        assertEquals(HomeFragment.class.getName(), Start.fragment(main));
        assertEquals(idnp(4), ElriViaUtils.getRegistrationData().getName());
        // The backend's end date, to the millisecond: UTC, with seven digits of fractions of a second.
        assertEquals(Instant.parse(ConfigHolder.config.getPreferences().getString("not_after", "")).toEpochMilli(), ElriViaUtils.getRegistrationData().getEndDate().getTime());
        assertNotNull(ElriViaUtils.readEncrypted("device_id"));
    }

    /** An IDNP with a wrong checksum gets its field error, and nothing reaches the backend. */
    @Test
    public void aWrongIdnpChecksumShowsItsFieldErrorAndSendsNothing() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        submitData(main, R.id.signButton, "2000000000005");
        idle();
        assertEquals(RegisterInputDataFragment.class.getName(), Start.fragment(main));
        assertEquals(main.getString(R.string.error_cnp_invalid), ((TextInputLayout) main.findViewById(R.id.nameTextInputLayout)).getError().toString());
        assertEquals("", ConfigHolder.config.getPreferences().getString("registrationId", ""));
    }

    /** A weak PIN (six ascending digits) is refused with its message, and the PIN screen stays. */
    @Test
    public void aWeakPinIsRefused() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        toPin(main, idnp(15));
        pin(main, R.id.pinDigit1, R.id.pinDigit2, R.id.pinDigit3, R.id.pinDigit4, R.id.pinDigit5, R.id.pinDigit6);
        assertEquals(main.getString(R.string.bad_pin_errors), ShadowToast.getTextOfLatestToast());
        assertEquals(PinFragment.class.getName(), Start.fragment(main));
    }

    /** Register with a code: the code screen, then the /qr/register link with a wrong code; the backend refuses and the error screen shows its reason. */
    @Test
    public void aRefusalByTheBackendShowsTheErrorScreenWithItsReason() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        submitData(main, R.id.secondaryButton, idnp(16));
        waitFor(main, LinkRegistrationFragment.class);
        main.findViewById(R.id.confirm_button).performClick();
        idle();
        assertEquals(HomeFragment.class.getName(), Start.fragment(main));
        String id = ConfigHolder.config.getPreferences().getString("registrationId", "");
        ((MainActivity) main).onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sign-portal.example/qr/register?code=WRONG&id=" + id)));
        idle();
        assertEquals(RegisterDeviceFragment.class.getName(), Start.fragment(main));
        main.findViewById(R.id.btn_register).performClick();
        waitFor(main, RegisterErrorFragment.class);
        assertEquals("wrong registration code or integrity verdict", ((TextView) main.findViewById(R.id.reg_code_view)).getText().toString());
    }

    /** A DenyRegistration verdict shows the verdict dialog with no way on; the form stays. */
    @Test
    public void aDeniedIntegrityVerdictBlocksTheRegistration() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        System.setProperty("backend.verdict", "DenyRegistration");
        IntegrityVerdictDialog verdict = null;
        try {
            submitData(main, R.id.signButton, idnp(17));
            for (int i = 0; i < 50 && verdict == null; i++) {
                Thread.sleep(100);
                idle();
                for (Object shown : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                    verdict = shown instanceof IntegrityVerdictDialog ? (IntegrityVerdictDialog) shown : verdict;
                }
            }
        } finally {
            System.clearProperty("backend.verdict");
        }
        View dialog = verdict.requireView();
        assertEquals(View.GONE, dialog.findViewById(R.id.continueButton).getVisibility());
        assertEquals(main.getString(R.string.verdict_deny), ((TextView) dialog.findViewById(R.id.messageText)).getText().toString());
        assertEquals(RegisterInputDataFragment.class.getName(), Start.fragment(main));
    }

    /** A phone registered online through the app's screens (PIN 135790), back on Home without the progress panel; each user (IDNP) registers once a run. */
    static MainActivity registered(String idnp) throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        toPin(main, idnp);
        pin(main, HomeTest.PIN);
        pin(main, HomeTest.PIN);
        waitFor(main, RegisterSuccessFragment.class);
        assertEquals(main.getString(R.string.phone_verified), ((TextView) main.findViewById(R.id.message)).getText().toString());
        main.findViewById(R.id.continueButton).performClick();
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.progressContainer).getVisibility());
        return (MainActivity) main;
    }

    /** The n-th valid IDNP: 2, n in eleven digits, and the check digit (weights 7, 3, 1). */
    static String idnp(long n) {
        String digits = String.format("2%011d", n);
        int sum = 0;
        for (int i = 0; i < 12; i++) {
            sum += (digits.charAt(i) - '0') * new int[]{7, 3, 1}[i % 3];
        }
        return digits + sum % 10;
    }

    /** From Home: the data (Register online), integrity, the web page's redirect to /register/success, the device; ends on the PIN screen. */
    static void toPin(Activity main, String idnp) throws Exception {
        submitData(main, R.id.signButton, idnp);
        waitFor(main, md.egov.elrivia.fragments.WebViewFragment.class);
        WebView view = (WebView) find(main.getWindow().getDecorView(), WebView.class, null);
        String code = Uri.parse(shadowOf(view).getLastLoadedUrl()).getQueryParameter("code");
        String id = ConfigHolder.config.getPreferences().getString("registrationId", "");
        // The web page, which can't load here, ends by sending the browser to the portal's success link.
        shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("https://sign-portal.example/register/success?id=" + id + "&code=" + code); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        });
        idle();
        assertEquals(RegisterDeviceFragment.class.getName(), Start.fragment(main));
        main.findViewById(R.id.btn_register).performClick();
        waitFor(main, PinFragment.class);
    }

    static void submitData(Activity main, int registerButton, String idnp) {
        main.findViewById(registerButton).performClick();
        idle();
        ((TextView) main.findViewById(R.id.nameEditText)).setText(idnp);
        ((TextView) main.findViewById(R.id.dateOfBirthEditText)).setText("+37369123456");
        ((TextView) main.findViewById(R.id.idnpEditText)).setText("ana@mail.example");
        main.findViewById(R.id.continue_bt).performClick();
    }

    static void pin(Activity main, int... digits) {
        for (int digit : digits) {
            main.findViewById(digit).performClick();
        }
        main.findViewById(R.id.confirmKey).performClick();
        idle();
    }

    /** Lets the backend answer (on OkHttp's threads) until the screen is shown, for five seconds at most. */
    static void waitFor(Activity main, Class<?> screen) throws Exception {
        until(50, () -> screen.getName().equals(Start.fragment(main)));
        idle();
        assertEquals(screen.getName(), Start.fragment(main));
    }

    interface Condition {
        boolean met() throws Exception;
    }

    /** Lets the app and the backend run, a tenth of a second at a time, until the condition is met or the tenths are spent. */
    static void until(int tenths, Condition done) throws Exception {
        for (int i = 0; i < tenths && !done.met(); i++) {
            Thread.sleep(100);
            idle();
        }
    }

    static View find(View root, Class<?> type, String containing) {
        if (type.isInstance(root) && (containing == null || ((TextView) root).getText().toString().contains(containing))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), type, containing);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
