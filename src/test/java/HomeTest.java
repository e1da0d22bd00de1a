import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.RegisterSuccessFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;

/** Home with a phone registered through the app's screens, against the backend stand-in. */
@RunWith(PhoneRunner.class)
public class HomeTest {
    static final int[] PIN = {R.id.pinDigit1, R.id.pinDigit3, R.id.pinDigit5, R.id.pinDigit7, R.id.pinDigit9, R.id.pinDigit0};
    static final int[] NEW_PIN = {R.id.pinDigit2, R.id.pinDigit4, R.id.pinDigit6, R.id.pinDigit8, R.id.pinDigit0, R.id.pinDigit9};

    /** The holder, the certificate's end and the status show; a relying party's request is found by the check and opens its screen. */
    @Test
    public void statusShowsAndAPendingRequestOpensItsScreen() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(200));
        FragmentHomeBinding home = binding(main);
        assertEquals(RegistrationTest.idnp(200), home.content.nameText.getText().toString());
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(ElriViaUtils.getRegistrationData().getEndDate()), home.content.certDateText.getText().toString());
        assertEquals(main.getString(R.string.enabled), home.content.statusText.getText().toString());
        RequestTest.rp("authentication", "{}");
        home.content.infoButton.performClick();
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        assertTrue(ConfigHolder.config.getPreferences().getLong("dateCheckPendingRequest", 0) > 0);
    }

    /** Change PIN: the current PIN (a seventh digit is not taken), checked by the backend, then the new one twice; the old
     * PIN is refused after, the new one opens the shares. */
    @Test
    public void changePinReSealsTheSharesUnderTheNewPin() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(201));
        int[] seven = Arrays.copyOf(PIN, 7);
        seven[6] = R.id.pinDigit2;
        assertTrue(checkPin(main, seven));
        RegistrationTest.pin(main, NEW_PIN);
        RegistrationTest.pin(main, NEW_PIN);
        assertEquals(HomeFragment.class.getName(), Start.fragment(main));
        assertTrue(!checkPin(main, PIN));
        assertTrue(checkPin(main, NEW_PIN));
    }

    /** Biometrics on: the PIN checked by the backend, then the prompt (answered here), auth_type 1 and the share sealed
     * under the keystore key; off: back to the PIN, auth_type and the sealed share gone. */
    @Test
    public void biometricsTurnOnWithThePinAndThePromptAndOffAgain() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(202));
        biometricsOn(main);
        assertEquals(1, ByteBuffer.wrap(ElriViaUtils.readEncrypted("auth_type")).getInt());
        assertNotNull(ElriViaUtils.readEncrypted("bio_share_key_enc"));
        assertTrue(binding(main).content.biometricSwitch.isChecked());

        binding(main).content.biometricSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegistrationTest.idle();
        assertNull(ElriViaUtils.readEncrypted("auth_type"));
        assertNull(ElriViaUtils.readEncrypted("bio_share_key_enc"));
        assertTrue(!binding(main).content.biometricSwitch.isChecked());
    }

    /** Revoke: confirmed, the backend's revocation signed with the PIN, then completed; the backend drops the phone and Home
     * shows it unregistered. Signed with a wrong PIN first, it is refused: the error shows and the phone stays registered. */
    @Test
    public void revokeSignsBothStepsAndLeavesThePhoneUnregistered() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(203));
        binding(main).content.historyButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        for (int[] pin : new int[][] {NEW_PIN, PIN}) {
            RegistrationTest.waitFor(main, SignatureDialogFragment.class);
            main.findViewById(R.id.doneButton).performClick();
            RegistrationTest.waitFor(main, PinFragment.class);
            RegistrationTest.pin(main, pin);
            if (pin == NEW_PIN) {
                RequestTest.shows(main, main.getString(R.string.error_wrong_pin));
                ShadowDialog.getLatestDialog().findViewById(R.id.toast_close_bt).performClick();
                assertNotNull(ElriViaUtils.getRegistrationData());
            }
        }
        RegistrationTest.until(50, () -> ElriViaUtils.getRegistrationData() == null);
        assertEquals(HomeFragment.class.getName(), Start.fragment(main));
        assertNull(ElriViaUtils.getRegistrationData());
        assertNull(ElriViaUtils.readEncrypted("device_id"));
    }

    /** Renewal: a certificate near its end (the backend stand-in's setting backend.validity) shows the banner, which leads
     * to the renewal's signature with the PIN, then the new keys' PIN twice; Home shows the renewed end and no banner. */
    @Test
    public void renewalFromTheBannerGivesTheCertificateANewEnd() throws Exception {
        MainActivity main = registeredFor("60", 205);
        assertEquals(View.VISIBLE, binding(main).content.renewalBanner.getVisibility());
        assertEquals(main.getString(R.string.renewal_banner), binding(main).content.renewalBannerText.getText().toString());
        binding(main).content.renewalBanner.performClick();
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        main.findViewById(R.id.doneButton).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, PIN);
        RegistrationTest.until(50, () -> current(main) instanceof PinFragment && ((PinFragment) current(main)).tapCount == 1);
        RegistrationTest.pin(main, PIN);
        RegistrationTest.pin(main, PIN);
        RegistrationTest.waitFor(main, RegisterSuccessFragment.class);
        main.findViewById(R.id.continueButton).performClick();
        RegistrationTest.idle();
        String renewed = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date(System.currentTimeMillis() + 365 * 86400000L));
        assertEquals(renewed, binding(main).content.certDateText.getText().toString());
        assertEquals(View.GONE, binding(main).content.renewalBanner.getVisibility());
    }

    /** A certificate that ended (backend.validity 0) reads as expired, and the banner says so. */
    @Test
    public void anExpiredCertificateShowsAsExpired() throws Exception {
        MainActivity main = registeredFor("0", 206);
        assertEquals(main.getString(R.string.certificate_expired_title), binding(main).content.expiryText.getText().toString());
        assertEquals(main.getString(R.string.certificate_expired), binding(main).content.renewalBannerText.getText().toString());
    }

    /** A phone registered through the app's screens (the n-th user) while the backend stand-in's keys last the given days. */
    static MainActivity registeredFor(String days, long user) throws Exception {
        System.setProperty("backend.validity", days);
        try {
            return RegistrationTest.registered(RegistrationTest.idnp(user));
        } finally {
            System.clearProperty("backend.validity");
        }
    }

    /** Home's biometrics switch on: the phone able and allowed, the PIN, then the prompt, answered here. */
    static void biometricsOn(MainActivity main) throws Exception {
        ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(main.getApplication()).grantPermissions("android.permission.USE_BIOMETRIC");
        binding(main).content.biometricSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, PIN);
        RegistrationTest.until(30, () -> ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        RegistrationTest.idle();
    }

    /** Home's change-PIN action with this PIN: true when the backend accepts it and the new PIN sheet opens. */
    static boolean checkPin(MainActivity main, int[] pin) throws Exception {
        binding(main).content.detailsButton.performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, pin);
        RegistrationTest.until(20, () -> !HomeFragment.class.getName().equals(Start.fragment(main)));
        boolean accepted = PinFragment.class.getName().equals(Start.fragment(main));
        if (accepted && pin != NEW_PIN) {
            return true;
        }
        if (accepted) {
            main.findViewById(R.id.cancelButton).performClick();
            RegistrationTest.idle();
        }
        return accepted;
    }

    static Fragment current(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static FragmentHomeBinding binding(MainActivity main) {
        return (FragmentHomeBinding) ((HomeFragment) current(main)).getBinding();
    }
}
