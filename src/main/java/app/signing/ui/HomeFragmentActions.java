/*
 * Dispatches the home screen's callbacks through one single-argument Kotlin function, with the
 * integer kind picking the branch. Kind 14 is invoked with the BiometricViewModel. It subscribes
 * new instances of kinds 5 to 13 to that model's streams, to the PIN status messages and to
 * SessionState.errorResult, so those kinds run as results arrive. The other kinds take a layout or
 * switch argument and open dialogs, start flows or navigate. Branches pass state through
 * HomeFragment fields: kind 1 sets isLoading, which kind 9 reads, and kind 7 stores the request id
 * and challenge that kind 8 needs. Kind 10 stores revoke ids in SessionState for kind 12 to send,
 * and kind 13 clears the stored keys once revocation succeeds.
 */
package app.signing.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Base64;
import android.widget.LinearLayout;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.Fragment;

import androidx.biometric.BiometricPrompt;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.materialswitch.MaterialSwitch;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Date;
import java.util.Optional;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import crypto.keys.KeyShareEncrypter;
import md.egov.elrivia.databinding.FragmentHomeBinding;
import app.common.Event;
import widgets.ProgressDialog;
import dialogs.DialogHelper;
import handlers.DismissClickListener;

import kdf.KeyDerivation;

import keywrap.KeyShareSealer;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.network.models.AuthenticationModel;
import md.egov.elrivia.network.models.PendingRequestResponse;
import md.egov.elrivia.network.models.PinValidationResponse;
import md.egov.elrivia.network.models.RevokeModel;
import md.egov.elrivia.network.models.RevokeResponseModel;
import md.egov.elrivia.network.models.SignatureHashResponseModel;

import util.AppUtils;
import app.elrivia.util.ConfigHolder;
import app.elrivia.util.PinViewState;
import app.elrivia.util.SessionState;

import app.auth.AuthenticateCoroutine;
import app.auth.BiometricViewModel;
import app.auth.RevokeCoroutine;
import app.auth.StatusViewModel;
import app.auth.ValidatePinCoroutine;
import androidx.biometric.BiometricManager;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.Unit;
import kotlin.Lazy;
import kotlin.Pair;

/* Callbacks of HomeFragment; the kind selects which one runs. */
public final class HomeFragmentActions extends Lambda implements Function1 {
    /**
     * Picks the branch of invoke: each value from 0 to 14 has its own case, and any other value
     * falls to the default, which opens device registration in renew mode.
     */
    public final int kind;
    /**
     * Host whose fields, view models, strings and navigation every branch reads or changes.
     */
    public final HomeFragment fragment;

    /**
     * super(1) gives the Lambda base an arity of one argument, matching Function1.
     */
    public HomeFragmentActions(HomeFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Every branch returns Unit. arg is cast to the type its branch expects, so an instance must
     * only be wired to a source of that type, or the cast throws ClassCastException.
     */
    @Override
    public final Object invoke(Object arg) {
        // Any Throwable raised by a branch, checked or unchecked, goes to the catch below and
        // leaves this method unchanged.
        try {
            String none = null;
            Object unit = Unit.INSTANCE;
            HomeFragment fragment = this.fragment;
            switch (kind) {
                // Offers renewal of an expired certificate; only the positive button is set, and
                // it hands off to a dialog listener of kind 6 on the same fragment.
                case 0:
                    {
                        H5.i.e("$this$null", (LinearLayout) arg);
                        Context context = fragment.requireContext();
                        new AlertDialog.Builder(context).setTitle(fragment.getString(R.string.certificate_expired_title))
                                .setMessage(fragment.getString(R.string.certificate_expired_message))
                                .setPositiveButton(fragment.getString(R.string.renew), new HomeDialogClickListener(fragment, 6)).show();
                        return unit;
                    }
                case 1:
                    {
                        H5.i.e("$this$null", (LinearLayout) arg);
                        fragment.getClass();
                        // isLoading marks the coming validation answer as part of a PIN change;
                        // kind 9 reads it when that answer arrives and resets it.
                        fragment.isLoading = true;
                        ProgressDialog progressDialog = fragment.progressDialog;
                        // A null progressDialog ends in an exception here, so the fragment must
                        // have created it first; kinds 6, 7, 9, 10, 11, 12 and 13 repeat the same
                        // check before dismissing it.
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        Context context = fragment.getContext();
                        String message = fragment.getString(R.string.change_pin_progress);
                        H5.i.d("getString(...)", message);
                        progressDialog.show(context, message);
                        BiometricViewModel viewModel = fragment.getViewModel();
                        viewModel.getClass();
                        // The coroutine runs in the view model's scope, and its result is not
                        // handled in this branch; the progress dialog stays up until a later
                        // branch dismisses it.
                        viewModel.launchInScope(new ValidatePinCoroutine(viewModel, null));
                        return unit;
                    }
                case 2:
                    {
                        H5.i.e("$this$null", (LinearLayout) arg);
                        // Asks for confirmation before revoking; the positive button continues
                        // through a dialog listener of kind 5, while the negative one gets a
                        // DismissClickListener.
                        Context context = fragment.requireContext();
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                        String title = fragment.getString(R.string.dialog_confirm_title);
                        builder.setTitle(title);
                        builder.setMessage(fragment.getString(R.string.revoke_message));
                        builder.setPositiveButton(fragment.getString(R.string.confirm), new HomeDialogClickListener(fragment, 5));
                        builder.setNegativeButton(fragment.getString(R.string.cancel), new DismissClickListener(1));
                        builder.show();
                        return unit;
                    }
                case 3:
                    H5.i.e("$this$null", (LinearLayout) arg);
                    fragment.startSigning();
                    return unit;
                case 4:
                    {
                        H5.i.e("$this$null", (MaterialSwitch) arg);
                        fragment.getClass();
                        // When authType is 0, toggling the switch asks whether to enable
                        // biometrics; for any other value it asks whether to disable them.
                        if (fragment.authType == 0) {
                            fragment.dialogHelper = new DialogHelper();
                            // Enabling needs strong biometrics that can be used now; any other
                            // canAuthenticate result, such as no hardware or nothing enrolled,
                            // takes the else branch.
                            if (BiometricManager.from(fragment.requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS) {
                                Context context = fragment.requireContext();
                                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                                String title = fragment.getString(R.string.dialog_confirm_title);
                                builder.setTitle(title);
                                builder.setMessage(fragment.getString(R.string.biometrics_enable_question));
                                builder.setIcon(R.drawable.ic_biometric_on);
                                builder.setPositiveButton(fragment.getString(R.string.confirm), new HomeDialogClickListener(fragment, 2));
                                builder.setNegativeButton(fragment.getString(R.string.cancel), new HomeDialogClickListener(fragment, 3));
                                builder.show();
                            } else {
                                ((FragmentHomeBinding) fragment.getBinding()).content.biometricSwitch.setChecked(false);
                                // In that case the switch has just been set back to unchecked, so
                                // it doesn't show an option that couldn't be turned on, and a
                                // failure toast gives the reason.
                                String description = fragment.getString(R.string.biometrics_unavailable);
                                H5.i.d("getString(...)", description);
                                // Uses the same bundle keys as the PIN-changed toast in kind 8,
                                // with success false here.
                                ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("success", false);
                                bundle.putString("closeBehavior", "None");
                                bundle.putString("Description", description);
                                toastDialogFragment.setArguments(bundle);
                                toastDialogFragment.show(fragment.getParentFragmentManager(), "dialogToast");
                            }
                        } else {
                            Context context = fragment.requireContext();
                            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
                            String title = fragment.getString(R.string.dialog_confirm_title);
                            builder.setTitle(title);
                            builder.setMessage(fragment.getString(R.string.biometrics_disable_question));
                            builder.setIcon(R.drawable.ic_biometric_off);
                            builder.setPositiveButton(fragment.getString(R.string.confirm), new HomeDialogClickListener(fragment, 0));
                            builder.setNegativeButton(fragment.getString(R.string.cancel), new HomeDialogClickListener(fragment, 1));
                            builder.show();
                        }
                        return unit;
                    }
                case 5:
                    // Receives the deviceStatusState values.
                    fragment.updateSignatureStatus(((Number) arg).intValue());
                    return unit;
                case 6:
                    {
                        // An empty Optional means no pending request: the check time is still
                        // recorded and shown, and the user stays on the home screen.
                        Optional optional = (Optional) arg;
                        H5.i.e("it", optional);
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        fragment.getViewModel().postState(0);
                        // One timestamp is both saved under dateCheckPendingRequest and displayed,
                        // so the shown time matches the stored one; apply writes to disk later but
                        // updates the in-memory preferences at once.
                        long currentTimeMillis = System.currentTimeMillis();
                        SharedPreferences.Editor editor = ConfigHolder.config.preferences().edit();
                        editor.putLong("dateCheckPendingRequest", currentTimeMillis);
                        editor.apply();
                        fragment.showLastSignedTime(new Date(currentTimeMillis));
                        if (optional.isPresent()) {
                            Object value = optional.get();
                            H5.i.d("get(...)", value);
                            PendingRequestResponse response = (PendingRequestResponse) value;
                            // requestType is compared as an exact string; for example, type
                            // Signature with id r1 navigates to the signature screen with
                            // RequestId r1 and its Description, and any other type leaves the user
                            // on home.
                            String requestType = response.getRequestType();
                            if (H5.i.a(requestType, "Authentication")) {
                                Pair[] pairs = new Pair[2];
                                String requestId = response.getRequestId();
                                pairs[0] = new Pair("RequestId", requestId);
                                String description = response.getDescription();
                                pairs[1] = new Pair("Description", description);
                                Bundle bundle = BundleKt.bundleOf(pairs);
                                NavHostFragment.findNavController(fragment).navigate(R.id.action_dest_home_to_dest_authentication, bundle, null);
                            } else if (H5.i.a(requestType, "Signature")) {
                                Pair[] pairs = new Pair[2];
                                String requestId = response.getRequestId();
                                pairs[0] = new Pair("RequestId", requestId);
                                String description = response.getDescription();
                                pairs[1] = new Pair("Description", description);
                                Bundle bundle = BundleKt.bundleOf(pairs);
                                NavHostFragment.findNavController(fragment).navigate(R.id.action_dest_home_to_dest_signature, bundle, null);
                            }
                        }
                        return unit;
                    }
                case 7:
                    {
                        // Keeps the request id in pendingMessage and the challenge in pendingTitle
                        // for kind 8, which signs only when both are non-empty; the PIN sheet then
                        // opens for the user to enter a PIN.
                        PinValidationResponse response = (PinValidationResponse) arg;
                        H5.i.e("it", response);
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        String id = response.getId();
                        H5.i.e("<set-?>", id);
                        fragment.pendingMessage = id;
                        String challenge = response.getChallenge();
                        H5.i.e("<set-?>", challenge);
                        fragment.pendingTitle = challenge;
                        StatusViewModel statusViewModel = (StatusViewModel) ((Lazy) fragment.pinViewModelDelegate).getValue();
                        String title = fragment.getString(R.string.home_pin_title);
                        H5.i.d("getString(...)", title);
                        // Kind 8 finds this state current when the PIN is entered, and its scope
                        // there chooses between answering the challenge and changing the PIN.
                        PinViewState state = new PinViewState(0, 3, title, "");
                        statusViewModel.statusLive.setValue(state);
                        NavHostFragment.findNavController(fragment).navigate(R.id.actionGlobalPinSigningSheet, null, null);
                        return unit;
                    }
                case 8:
                    {
                        // Handles an entered PIN, with the current PinViewState's scope choosing
                        // the action: 3 answers a pending authentication, 4 with stateId 2
                        // replaces the PIN, and any other value does nothing.
                        String newPin = (String) arg;
                        H5.i.e("it", newPin);
                        Object current = ((StatusViewModel) ((Lazy) fragment.pinViewModelDelegate).getValue()).getStatusLive().getValue();
                        H5.i.b(current);
                        PinViewState state = (PinViewState) current;
                        Object delegate = fragment.pinViewModelDelegate;
                        int scope = state.scope;
                        if (scope != 3) {
                            if (scope == 4) {
                                Object latest = ((StatusViewModel) ((Lazy) delegate).getValue()).getStatusLive().getValue();
                                H5.i.b(latest);
                                if (((PinViewState) latest).stateId == 2) {
                                    // Re-encrypts the signing and the authentication key shares under the new PIN.
                                    BiometricViewModel viewModel = fragment.getViewModel();
                                    viewModel.getClass();
                                    // viewModel.pin is the PIN the stored shares are still
                                    // encrypted under; the replacement PIN is the newPin passed in
                                    // as arg.
                                    String oldPin = viewModel.pin;
                                    H5.i.e("oldPin", oldPin);
                                    // One strong SecureRandom supplies the new salts and IVs for
                                    // both shares.
                                    SecureRandom random = SecureRandom.getInstanceStrong();
                                    H5.i.d("getInstanceStrong(...)", random);
                                    Charset charset = Charsets.UTF_8;
                                    byte[] oldPinBytes = oldPin.getBytes(charset);
                                    H5.i.d("getBytes(...)", oldPinBytes);
                                    byte[] signSalt = AppUtils.readBytes("sign_pin_salt");
                                    H5.i.b(signSalt);
                                    // The old key comes from the old PIN and the stored sign salt;
                                    // the share decrypts correctly only if both match what was
                                    // used when it was saved.
                                    byte[] signOldKey = new KeyDerivation(oldPinBytes, signSalt).derive();
                                    BigInteger one = BigInteger.ONE;
                                    one.shiftLeft(64);
                                    H5.i.d("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
                                    byte[] signShare = AppUtils.readBytes("sign_key_share");
                                    H5.i.b(signShare);
                                    byte[] signIv = AppUtils.readBytes("sign_aes_iv");
                                    H5.i.b(signIv);
                                    SecretKeySpec signKeySpec = new SecretKeySpec(signOldKey, "AES");
                                    Fragment host = fragment;
                                    // With NoPadding, the stored share must be a whole number of
                                    // 16-byte AES blocks or doFinal throws, and the derived key
                                    // must be a valid AES key length or init throws.
                                    Cipher signCipher = Cipher.getInstance("AES/CBC/NoPadding");
                                    signCipher.init(Cipher.DECRYPT_MODE, signKeySpec, new IvParameterSpec(signIv));
                                    byte[] signSecret = signCipher.doFinal(signShare);
                                    byte[] signSecretPadded = new byte[signSecret.length + 1];
                                    signSecretPadded[0] = 0;
                                    System.arraycopy(signSecret, 0, signSecretPadded, 1, signSecret.length);
                                    // A fresh 8-byte salt and 16-byte IV replace the stored ones,
                                    // so the new key and ciphertext share neither with the old
                                    // pair.
                                    byte[] newSignSalt = new byte[8];
                                    random.nextBytes(newSignSalt);
                                    byte[] newSignIv = new byte[16];
                                    random.nextBytes(newSignIv);
                                    byte[] newPinBytes = newPin.getBytes(charset);
                                    H5.i.d("getBytes(...)", newPinBytes);
                                    byte[] signNewKey = new KeyDerivation(newPinBytes, newSignSalt).derive();
                                    // BigInteger(1, ...) reads the secret as an unsigned
                                    // big-endian number, so a leading byte such as 0xFF stays
                                    // positive; leading zero bytes drop out of the value, as bytes
                                    // 00 05 give 5.
                                    byte[] newSignShare = new KeyShareSealer().encrypt(new BigInteger(1, signSecret), signNewKey, newSignIv);
                                    // All three sign values are written before any authentication
                                    // value is read, so an exception in the authentication half
                                    // comes after the sign share is already stored under the new
                                    // PIN.
                                    AppUtils.saveBytes(newSignIv, "sign_aes_iv");
                                    AppUtils.saveBytes(newSignSalt, "sign_pin_salt");
                                    AppUtils.saveBytes(newSignShare, "sign_key_share");
                                    // The authentication share goes through the same steps with
                                    // its own stored salt, IV and share entries, and each share
                                    // gets its own new salt and IV.
                                    byte[] oldPinBytes2 = oldPin.getBytes(charset);
                                    H5.i.d("getBytes(...)", oldPinBytes2);
                                    byte[] authSalt = AppUtils.readBytes("auth_pin_salt");
                                    H5.i.b(authSalt);
                                    byte[] authOldKey = new KeyDerivation(oldPinBytes2, authSalt).derive();
                                    one.shiftLeft(64);
                                    H5.i.d("getInstanceStrong(...)", SecureRandom.getInstanceStrong());
                                    byte[] authShare = AppUtils.readBytes("auth_key_share");
                                    H5.i.b(authShare);
                                    byte[] authIv = AppUtils.readBytes("auth_aes_iv");
                                    H5.i.b(authIv);
                                    SecretKeySpec authKeySpec = new SecretKeySpec(authOldKey, "AES");
                                    Cipher authCipher = Cipher.getInstance("AES/CBC/NoPadding");
                                    authCipher.init(Cipher.DECRYPT_MODE, authKeySpec, new IvParameterSpec(authIv));
                                    byte[] authSecret = authCipher.doFinal(authShare);
                                    byte[] authSecretPadded = new byte[authSecret.length + 1];
                                    authSecretPadded[0] = 0;
                                    System.arraycopy(authSecret, 0, authSecretPadded, 1, authSecret.length);
                                    byte[] newAuthSalt = new byte[8];
                                    random.nextBytes(newAuthSalt);
                                    byte[] newAuthIv = new byte[16];
                                    random.nextBytes(newAuthIv);
                                    byte[] newPinBytes2 = newPin.getBytes(charset);
                                    H5.i.d("getBytes(...)", newPinBytes2);
                                    byte[] authNewKey = new KeyDerivation(newPinBytes2, newAuthSalt).derive();
                                    byte[] newAuthShare = new KeyShareSealer().encrypt(new BigInteger(1, authSecret), authNewKey, newAuthIv);
                                    AppUtils.saveBytes(newAuthIv, "auth_aes_iv");
                                    AppUtils.saveBytes(newAuthSalt, "auth_pin_salt");
                                    AppUtils.saveBytes(newAuthShare, "auth_key_share");
                                    // The success toast is shown only after both shares are saved;
                                    // an exception earlier skips it and propagates out of invoke.
                                    String description = host.getString(R.string.pin_changed);
                                    H5.i.d("getString(...)", description);
                                    ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("success", true);
                                    bundle.putString("closeBehavior", "None");
                                    bundle.putString("Description", description);
                                    toastDialogFragment.setArguments(bundle);
                                    toastDialogFragment.show(host.getParentFragmentManager(), "dialogToast");
                                }
                            }
                        } else if (fragment.pendingMessage.length() > 0 && fragment.pendingTitle.length() > 0) {
                            // Taken only when kind 7 has left a request id and challenge. The PIN
                            // is read again from the current messageLive event's content, and if
                            // no event is present, pendingStatus is set to null.
                            Event event = (Event) ((StatusViewModel) ((Lazy) delegate).getValue()).messageLive.getValue();
                            fragment.pendingStatus = event != null ? (String) event.content : none;
                            BiometricViewModel viewModel = fragment.getViewModel();
                            String pin = fragment.pendingStatus;
                            H5.i.b(pin);
                            String requestId = fragment.pendingMessage;
                            String challenge = fragment.pendingTitle;
                            viewModel.getClass();
                            H5.i.e("pin", pin);
                            H5.i.e("requestId", requestId);
                            H5.i.e("challenge", challenge);
                            // Flag 0 is Base64.DEFAULT. The challenge is decoded to raw bytes
                            // before signWithPin.
                            byte[] challengeBytes = Base64.decode(challenge, Base64.DEFAULT);
                            H5.i.d("decode(...)", challengeBytes);
                            // The signed challenge, request id and PIN go to
                            // AuthenticateCoroutine, which runs in the view model's scope.
                            String signedChallenge = KeyShareEncrypter.signWithPin(challengeBytes, pin);
                            AuthenticationModel model = new AuthenticationModel(signedChallenge);
                            viewModel.launchInScope(new AuthenticateCoroutine(requestId, model, viewModel, pin, null));
                        }
                        return unit;
                    }
                case 9:
                    {
                        // Follows kind 1: if isLoading is set, the answer belongs to a PIN change,
                        // so the flag is cleared and the new-PIN sheet opens; otherwise the
                        // biometric prompt starts, which needs biometricPrompt and promptInfo to
                        // exist.
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        if (!fragment.isLoading) {
                            BiometricPrompt biometricPrompt = fragment.biometricPrompt;
                            if (biometricPrompt == null) {
                                H5.i.j("biometricPrompt");
                                throw null;
                            }
                            BiometricPrompt.PromptInfo promptInfo = fragment.promptInfo;
                            if (promptInfo == null) {
                                H5.i.j("promptInfo");
                                throw null;
                            }
                            biometricPrompt.authenticate(promptInfo);
                        } else {
                            fragment.isLoading = false;
                            StatusViewModel statusViewModel = (StatusViewModel) ((Lazy) fragment.pinViewModelDelegate).getValue();
                            String title = fragment.getString(R.string.new_pin_title);
                            H5.i.d("getString(...)", title);
                            PinViewState state = new PinViewState(1, 4, title, "");
                            statusViewModel.statusLive.setValue(state);
                            NavHostFragment.findNavController(fragment).navigate(R.id.actionGlobalPinSigningSheet, null, null);
                        }
                        return unit;
                    }
                case 10:
                    {
                        // signer and token are kept in SessionState because kind 12 later builds
                        // its RevokeModel from them.
                        RevokeResponseModel model = (RevokeResponseModel) arg;
                        H5.i.e("it", model);
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        String sessionTag = SessionState.tag;
                        SessionState.signer = model.getSignatureRequestId();
                        SessionState.token = model.getDeviceActionId();
                        Pair[] pairs = new Pair[2];
                        String signatureRequestId = model.getSignatureRequestId();
                        pairs[0] = new Pair("RequestId", signatureRequestId);
                        String description = fragment.getString(R.string.revoke_message);
                        pairs[1] = new Pair("Description", description);
                        Bundle bundle = BundleKt.bundleOf(pairs);
                        // The revoke flag is added on top of RequestId and Description; the
                        // signature hash and its id are added only when the response carries a
                        // signature item.
                        bundle.putBoolean("revoke", true);
                        SignatureHashResponseModel signatureItem = model.getSignatureItem();
                        if (signatureItem != null) {
                            bundle.putString("SignatureHash", signatureItem.getHash());
                            bundle.putString("SignatureHashId", signatureItem.getId());
                        }
                        NavHostFragment.findNavController(fragment).navigate(R.id.action_dest_home_to_dest_signature, bundle, null);
                        return unit;
                    }
                case 11:
                    {
                        // Only a true result changes state. 2 is written to signatureSuspended and
                        // read straight back, and because apply updates the in-memory preferences
                        // at once, the read returns 2, which goes to updateSignatureStatus.
                        boolean booleanValue = (Boolean) arg;
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        if (booleanValue) {
                            wrappers.SettingsHolder holder = ConfigHolder.config;
                            SharedPreferences.Editor editor = holder.preferences().edit();
                            editor.putInt("signatureSuspended", 2);
                            editor.apply();
                            fragment.updateSignatureStatus(holder.preferences().getInt("signatureSuspended", 0));
                        }
                        return unit;
                    }
                case 12:
                    // Runs only on a true errorResult: it sends a revoke for the token and signer
                    // stored by kind 10, then sets errorResult back to FALSE so the stored value
                    // no longer reads true.
                    if ((Boolean) arg) {
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        Context context = fragment.getContext();
                        String message = fragment.getString(R.string.progress_checking_data);
                        H5.i.d("getString(...)", message);
                        progressDialog.show(context, message);
                        BiometricViewModel viewModel = fragment.getViewModel();
                        viewModel.getClass();
                        String token = SessionState.token;
                        H5.i.b(token);
                        String signer = SessionState.signer;
                        H5.i.b(signer);
                        RevokeModel model = new RevokeModel(token, signer);
                        viewModel.launchInScope(new RevokeCoroutine(model, viewModel, null));
                        SessionState.errorResult.setValue(Boolean.FALSE);
                    }
                    return unit;
                case 13:
                    {
                        // On a true result, the stored keys are cleared and the status icon is set
                        // to its false state; a false result only dismisses the progress dialog.
                        boolean booleanValue = (Boolean) arg;
                        ProgressDialog progressDialog = fragment.progressDialog;
                        if (progressDialog == null) {
                            H5.i.j("progressDialog");
                            throw null;
                        }
                        progressDialog.dismiss();
                        if (booleanValue) {
                            AppUtils.clearKeys();
                            fragment.updateStatusIcon(false);
                        }
                        return unit;
                    }
                case 14:
                    {
                        BiometricViewModel viewModel = (BiometricViewModel) arg;
                        H5.i.e("$this$null", viewModel);
                        // Each subscription gets a new instance bound to the same fragment;
                        // errorResult is a SessionState field and is watched with observeState,
                        // unlike the other sources, which use observeEvent.
                        fragment.observeEvent(viewModel.deviceStatusState, new HomeFragmentActions(fragment, 5));
                        fragment.observeEvent(viewModel.pendingRequestsState, new HomeFragmentActions(fragment, 6));
                        fragment.observeEvent(viewModel.challengeState, new HomeFragmentActions(fragment, 7));
                        fragment.observeEvent(((StatusViewModel) ((Lazy) fragment.pinViewModelDelegate).getValue()).messageLive, new HomeFragmentActions(fragment, 8));
                        fragment.observeEvent(viewModel.answerState, new HomeFragmentActions(fragment, 9));
                        fragment.observeEvent(viewModel.revokeStartState, new HomeFragmentActions(fragment, 10));
                        fragment.observeEvent(viewModel.authResult, new HomeFragmentActions(fragment, 11));
                        fragment.observeState(SessionState.errorResult, new HomeFragmentActions(fragment, 12));
                        fragment.observeEvent(viewModel.revokeDoneState, new HomeFragmentActions(fragment, 13));
                        return unit;
                    }
                default:
                    {
                        // Reached for any kind not listed above; opens device registration with
                        // renew set to true.
                        H5.i.e("$this$null", (LinearLayout) arg);
                        NavController navController = NavHostFragment.findNavController(fragment);
                        Pair[] pairs = new Pair[1];
                        Boolean renew = Boolean.TRUE;
                        pairs[0] = new Pair("renew", renew);
                        navController.navigate(R.id.registerDeviceFragment, BundleKt.bundleOf(pairs), null);
                        return unit;
                    }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the crypto calls without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so it can't fail and the throwable leaves as it came; the
        // method never returns, and its RuntimeException return type only lets the caller write it
        // as a throw.
        throw (T) thrown;
    }
}
