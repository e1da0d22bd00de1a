/*
 * Handles a tap on the device registration's submit button. It checks the typed device name,
 * creates an EC signing key pair in the Android keystore, and starts a coroutine that registers
 * the device with the new public key. The fragment supplies the progress dialog, the device and
 * registration ids, the QR code and the view model.
 */
package formactions;

import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.view.View;

import java.security.KeyPairGenerator;
import java.security.PublicKey;

import app.auth.RegisterDeviceCoroutine;
import app.auth.SignRequestViewModel;
import app.elrivia.util.ElriViaUtils;
import databinding.RegisterDeviceBinding;
import md.egov.elrivia.R;
import md.egov.elrivia.fragments.RegisterDeviceFragment;
import md.egov.elrivia.network.models.RegisterDeviceModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * The device registration's submit button (kind 2): with a device name, it makes the device's nonce key
 * (NonceSignatureKey, the EC key ElriViaUtils.signNonce signs with) and registers the device with the registration
 * and code the screen was opened with (POST /registration/{id}/device); RegisterDeviceCallback case 4 takes the answer.
 */
public final class SubmitAction extends Lambda implements Function1 {
    public final RegisterDeviceBinding binding;
    public final View view;
    public final RegisterDeviceFragment fragment;
    public final int kind;

    public SubmitAction(RegisterDeviceBinding binding, View view, RegisterDeviceFragment fragment, int kind) {
        // super(1) gives the Kotlin Lambda base an arity of one, matching Function1.
        super(1);
        this.binding = binding;
        this.view = view;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // trim() makes a name of only spaces count as empty. For example, "   " sets the field
        // error and returns without creating a key.
        String name = String.valueOf(binding.deviceNameInput.getText()).trim();
        if (name.isEmpty()) {
            binding.deviceNameInput.setError(fragment.getString(R.string.device_name_required));
            return Unit.INSTANCE;
        }
        // The keyboard is hidden and the progress dialog shown before key generation starts. The
        // failure branch below dismisses the dialog; on success it stays up while the request
        // runs.
        ElriViaUtils.INSTANCE.hideKeyboard(view);
        fragment.progressDialog.show(fragment.requireContext(), fragment.getString(R.string.progress_checking_data));
        String deviceKey;
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, "AndroidKeyStore");
            // Generating under the fixed alias NonceSignatureKey replaces any earlier keystore
            // entry with that alias. The stored private key therefore matches the public key sent
            // in this request.
            generator.initialize(new KeyGenParameterSpec.Builder("NonceSignatureKey", KeyProperties.PURPOSE_SIGN)
                    .setDigests(KeyProperties.DIGEST_SHA256).build());
            PublicKey publicKey = generator.generateKeyPair().getPublic();
            // The public key's X.509 encoding is Base64-encoded with NO_WRAP, so the value holds
            // no newline characters.
            deviceKey = Base64.encodeToString(publicKey.getEncoded(), Base64.NO_WRAP);
        } catch (Exception e) {
            fragment.progressDialog.dismiss();
            fragment.showError(e);
            return Unit.INSTANCE;
        }
        // The argument order must match RegisterDeviceModel's constructor: platform, Build.MODEL,
        // typed name, device id, public key, an empty string, selected language, then the QR
        // registration code.
        RegisterDeviceModel model = new RegisterDeviceModel("Android", Build.MODEL, name, fragment.deviceId, deviceKey, "",
                ElriViaUtils.getSelectedLanguage(), fragment.qrRegistrationCode);
        SignRequestViewModel viewModel = fragment.getViewModel();
        // The request runs in the view model's scope, so invoke returns at once and the result
        // arrives later through the view model.
        viewModel.launchInScope(new RegisterDeviceCoroutine(fragment.registrationId, model, viewModel, null));
        return Unit.INSTANCE;
    }
}
