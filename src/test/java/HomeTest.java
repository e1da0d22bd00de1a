import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.hardware.biometrics.BiometricManager;

import androidx.appcompat.app.AlertDialog;

import java.nio.ByteBuffer;
import java.text.SimpleDateFormat;
import java.util.Locale;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;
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

    /** Change PIN: the current PIN, checked by the backend, then the new one twice; the old PIN is refused after, the new one opens the shares. */
    @Test
    public void changePinReSealsTheSharesUnderTheNewPin() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(201));
        assertTrue(checkPin(main, PIN));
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
        ((ShadowBiometricManager) Shadow.extract(main.getSystemService(BiometricManager.class))).setCanAuthenticate(true);
        shadowOf(main.getApplication()).grantPermissions("android.permission.USE_BIOMETRIC");
        binding(main).content.biometricSwitch.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, PIN);
        for (int i = 0; i < 30 && J0.L_2.shown == null; i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
        }
        J0.L_2.shown.succeed();
        RegistrationTest.idle();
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

    /** Revoke: confirmed, the backend's revocation signed with the PIN, then completed; the backend drops the phone and Home shows it unregistered. */
    @Test
    public void revokeSignsBothStepsAndLeavesThePhoneUnregistered() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(203));
        binding(main).content.historyButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        main.findViewById(R.id.doneButton).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, PIN);
        for (int i = 0; i < 50 && ElriViaUtils.getRegistrationData() != null; i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
        }
        assertEquals(HomeFragment.class.getName(), Start.fragment(main));
        assertNull(ElriViaUtils.getRegistrationData());
        assertNull(ElriViaUtils.readEncrypted("device_id"));
    }

    /** Home's change-PIN action with this PIN: true when the backend accepts it and the new PIN sheet opens. */
    static boolean checkPin(MainActivity main, int[] pin) throws Exception {
        binding(main).content.detailsButton.performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, pin);
        for (int i = 0; i < 20 && HomeFragment.class.getName().equals(Start.fragment(main)); i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
        }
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

    static FragmentHomeBinding binding(MainActivity main) {
        return (FragmentHomeBinding) ((HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment()).getBinding();
    }
}
