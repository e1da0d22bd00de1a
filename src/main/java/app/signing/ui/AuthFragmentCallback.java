/*
 * Drives an authentication dialog's events through one Kotlin one-argument function whose
 * behaviour is picked by kind. The fallback case receives the view model and registers four more
 * instances of this class as observers: answer, cancel, submitted PIN and request data. Button and
 * row taps use kinds 0 to 4 to cancel, submit a row's four digits or start biometric or PIN entry.
 * Case 8 turns the server challenge into a four-digit code by hashing it twice with SHA-256, then
 * places it on one of three random rows beside two random decoys. All state is read from and
 * written to the shared fragment, so requestId, challenge and the three code strings must be set
 * before the cases that read them run.
 */
package app.signing.ui;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Random;

import app.auth.AuthenticationViewModel;
import app.auth.AuthenticationCancel;
import app.auth.StatusViewModel;
import databinding.AuthCodeBinding;
import widgets.ProgressDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import md.egov.elrivia.R;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.network.models.AuthenticationRequestIdResponse;
import util.AppUtils;
import app.elrivia.util.HashCodec;
import app.elrivia.util.PinViewState;


/**
 * Every case returns Unit.INSTANCE, so callers only get side effects on the fragment, its dialogs
 * and its navigation. Each kind value reuses the same class with a different branch, so one class
 * can serve as click handler, row handler and observer.
 */
public final class AuthFragmentCallback extends Lambda<Object> implements Function1<Object, Object> {

    /**
     * Values 0 to 8 each select their own case. Any other value, including negatives, falls to the
     * default case, which wires up the observers.
     */
    public final int kind;

    /**
     * Holds the fragment whose fields, bindings, view models and navigation controller every case
     * uses. The callback keeps no state of its own.
     */
    public final AuthenticationDialogFragment fragment;

    public AuthFragmentCallback(AuthenticationDialogFragment fragment, int kind) {
        // The 1 passed up is the function's arity, matching the single argument that invoke takes.
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // The whole switch sits in one try so that checked exceptions, such as those MessageDigest
        // can raise in case 8, leave through rethrow unchanged rather than being wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    // Case 0 handles the cancel button. The argument must be a MaterialButton, or
                    // the cast throws ClassCastException.
                    MaterialButton materialButton = (MaterialButton) obj;
                    H5.i.e("$this$null", materialButton);
                    ProgressDialog loadingDialog = this.fragment.getProgressDialog();
                    Context context = materialButton.getContext();
                    String message = this.fragment.getString(R.string.progress_checking_data);
                    H5.i.d("getString(...)", message);
                    // The loading dialog opens before the cancel request starts and stays up until
                    // the cancelState observer (case 6) hides it.
                    loadingDialog.showLoading(context, message);
                    AuthenticationViewModel viewModel = this.fragment.getViewModel();
                    String requestId = this.fragment.requestId;
                    // requestId must already be set on the fragment when this button is pressed; a
                    // null value ends this path by throwing instead of sending a cancel.
                    if (requestId == null) {
                        H5.i.j("requestId");
                        throw null;
                    }
                    viewModel.getClass();
                    // The cancel runs inside the view model's scope rather than on this call. Its
                    // outcome comes back through cancelState, which case 6 observes.
                    viewModel.launchInScope(new AuthenticationCancel(requestId, viewModel, null));
                    return Unit.INSTANCE;
                }
                case 1: {
                    // Cases 1 to 3 run when the user taps one of the three code rows. Each reads
                    // the four digit views of the tapped row and submits them as one string.
                    H5.i.e("$this$null", (ConstraintLayout) obj);
                    CharSequence first = ((AuthCodeBinding) this.fragment.getBinding()).rowOneDigit1.getText();
                    CharSequence second = ((AuthCodeBinding) this.fragment.getBinding()).rowOneDigit2.getText();
                    CharSequence third = ((AuthCodeBinding) this.fragment.getBinding()).rowOneDigit3.getText();
                    CharSequence fourth = ((AuthCodeBinding) this.fragment.getBinding()).rowOneDigit4.getText();
                    // The leading empty string makes every + a string concatenation. For example,
                    // the texts "4", "0", "4" and "2" become "4042". If a view is empty the string
                    // is shorter than four characters, and checkCode gets it as it is.
                    AuthenticationDialogFragment.checkCode(this.fragment, "" + first + second + third + fourth);
                    return Unit.INSTANCE;
                }
                case 2: {
                    // Same as case 1 but reads row two, so the code shown on the second row is
                    // submitted.
                    H5.i.e("$this$null", (ConstraintLayout) obj);
                    CharSequence first = ((AuthCodeBinding) this.fragment.getBinding()).rowTwoDigit1.getText();
                    CharSequence second = ((AuthCodeBinding) this.fragment.getBinding()).rowTwoDigit2.getText();
                    CharSequence third = ((AuthCodeBinding) this.fragment.getBinding()).rowTwoDigit3.getText();
                    CharSequence fourth = ((AuthCodeBinding) this.fragment.getBinding()).rowTwoDigit4.getText();
                    AuthenticationDialogFragment.checkCode(this.fragment, "" + first + second + third + fourth);
                    return Unit.INSTANCE;
                }
                case 3: {
                    // Same as case 1 but reads row three.
                    H5.i.e("$this$null", (ConstraintLayout) obj);
                    CharSequence first = ((AuthCodeBinding) this.fragment.getBinding()).rowThreeDigit1.getText();
                    CharSequence second = ((AuthCodeBinding) this.fragment.getBinding()).rowThreeDigit2.getText();
                    CharSequence third = ((AuthCodeBinding) this.fragment.getBinding()).rowThreeDigit3.getText();
                    CharSequence fourth = ((AuthCodeBinding) this.fragment.getBinding()).rowThreeDigit4.getText();
                    AuthenticationDialogFragment.checkCode(this.fragment, "" + first + second + third + fourth);
                    return Unit.INSTANCE;
                }
                case 4: {
                    // Case 4 handles the confirm button and picks biometric or PIN entry from the
                    // fragment's authType.
                    H5.i.e("$this$null", (Button) obj);
                    // Only authType 1 opens the biometric prompt. Every other value, 0 included,
                    // takes the PIN path.
                    if (this.fragment.authType == 1) {
                        BiometricPrompt biometricPrompt = this.fragment.biometricPrompt;
                        // Both biometricPrompt and promptInfo must have been set up on the
                        // fragment before this button is usable; either one being null ends the
                        // path with a throw.
                        if (biometricPrompt == null) {
                            H5.i.j("biometricPrompt");
                            throw null;
                        }
                        BiometricPrompt.PromptInfo promptInfo = this.fragment.promptInfo;
                        if (promptInfo == null) {
                            H5.i.j("promptInfo");
                            throw null;
                        }
                        biometricPrompt.authenticate(promptInfo);
                    } else {
                        StatusViewModel statusViewModel = this.fragment.getStatusViewModel();
                        String message = this.fragment.getString(R.string.auth_enter_pin);
                        H5.i.d("getString(...)", message);
                        // The status is stored before navigating. Case 7 reads this same status
                        // value back and checks its scope before it sends a submitted PIN to the
                        // server.
                        statusViewModel.statusLive.setValue(new PinViewState(0, 2, message, ""));
                        // Opens the PIN screen with no arguments and no navigation options.
                        NavHostFragment.findNavController(this.fragment).navigate(R.id.pinFragment, null, null);
                    }
                    return Unit.INSTANCE;
                }
                // Observer of answerState. Loading is hidden first on every path. A non-null value
                // leads to a redirect or the success toast, and null leads to the error toast.
                case 5: {
                    this.fragment.getProgressDialog().hideLoading();
                    if (obj != null) {
                        // Only dialogs opened from a QR flow leave without a toast. The checks go
                        // in order: first a return link, then the back flag, and only then popping
                        // this fragment.
                        if (this.fragment.fromQR) {
                            // An empty returnLink counts as no link. For example, "" skips the URL
                            // and falls through to the back flag.
                            if (this.fragment.returnLink.length() > 0) {
                                app.elrivia.util.ElriViaUtils.openUrl(this.fragment.requireContext(), this.fragment.returnLink);
                            } else if (this.fragment.back) {
                                // Finishing the activity closes the whole screen host, unlike
                                // popBackStack, which removes only this destination.
                                this.fragment.requireActivity().finish();
                            } else {
                                NavHostFragment.findNavController(this.fragment).popBackStack();
                            }
                        } else {
                            // Outside the QR flow a success toast is shown instead of navigating;
                            // the toast's closeBehavior argument is set to "PopBackStack".
                            String message = this.fragment.getString(R.string.auth_sign_completed);
                            H5.i.d("getString(...)", message);
                            // A new dialog instance is built on each answer, with its arguments
                            // set before show so they are in place when the dialog starts.
                            ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putBoolean("success", true);
                            bundle.putString("closeBehavior", "PopBackStack");
                            bundle.putString("Description", message);
                            toastDialogFragment.setArguments(bundle);
                            // The success and error toasts share the tag "dialogAuth" and the
                            // parent fragment manager.
                            toastDialogFragment.show(this.fragment.getParentFragmentManager(), "dialogAuth");
                        }
                    } else {
                        String message = this.fragment.getString(R.string.auth_sign_error);
                        H5.i.d("getString(...)", message);
                        // The error toast is built the same way as the success toast; it differs
                        // only in the false success flag and the error message.
                        ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("success", false);
                        bundle.putString("closeBehavior", "PopBackStack");
                        bundle.putString("Description", message);
                        toastDialogFragment.setArguments(bundle);
                        toastDialogFragment.show(this.fragment.getParentFragmentManager(), "dialogAuth");
                    }
                    return Unit.INSTANCE;
                }
                // Observer of cancelState: hides loading, then runs the same navigation call
                // whatever the value is.
                case 6:
                    // Loading is hidden before the pop, so no progress dialog stays open after the
                    // fragment leaves.
                    this.fragment.getProgressDialog().hideLoading();
                    NavHostFragment.findNavController(this.fragment).popBackStack();
                    return Unit.INSTANCE;
                case 7: {
                    // Case 7 observes messageLive and treats each value as the PIN entered on the
                    // PIN screen. The cast throws if the value is not a String.
                    String pin = (String) obj;
                    H5.i.e("it", pin);
                    // The status must already hold a value, as case 4 sets it, or the next check
                    // fails.
                    Object status = this.fragment.getStatusViewModel().getStatusLive().getValue();
                    H5.i.b(status);
                    // The request is sent only when the status scope equals 2 and messageLive
                    // still holds a value. Any other scope ignores the PIN, so this observer does
                    // not act on PINs entered for other purposes.
                    if (((PinViewState) status).scope == 2 && this.fragment.getStatusViewModel().messageLive.getValue() != null) {
                        ProgressDialog loadingDialog = this.fragment.getProgressDialog();
                        Context context = this.fragment.getContext();
                        String message = this.fragment.getString(R.string.progress_checking_data);
                        H5.i.d("getString(...)", message);
                        // This loading dialog stays up until the answer observer (case 5) hides
                        // it.
                        loadingDialog.showLoading(context, message);
                        AuthenticationViewModel viewModel = this.fragment.getViewModel();
                        String requestId = this.fragment.requestId;
                        if (requestId == null) {
                            H5.i.j("requestId");
                            throw null;
                        }
                        // The challenge passed here is the one case 8 stored from the request
                        // response, so case 8 must have run first for it to be set.
                        viewModel.authenticate(pin, requestId, this.fragment.challenge, false);
                    }
                    return Unit.INSTANCE;
                }
                // Observer of requestState. Stores the challenge and derives the code shown on
                // screen, plus two other four-character codes for the remaining rows.
                case 8: {
                    // Case 8 runs when the request data arrives. It always hides loading and
                    // stores the challenge; it fills the code rows only for a non-empty challenge.
                    AuthenticationRequestIdResponse response = (AuthenticationRequestIdResponse) obj;
                    H5.i.e("it", response);
                    this.fragment.getProgressDialog().hideLoading();
                    // The challenge is stored before the empty check, so an empty challenge still
                    // replaces any earlier value that case 7 would send.
                    this.fragment.challenge = response.getChallenge();
                    // An empty challenge returns early, and the digit views keep whatever text
                    // they held before.
                    if (this.fragment.challenge.length() <= 0) {
                        return Unit.INSTANCE;
                    }
                    AuthenticationViewModel viewModel = this.fragment.getViewModel();
                    // The challenge is treated as Base64 text and decoded to raw bytes before
                    // hashing.
                    byte[] challengeBytes = HashCodec.decodeBase64(this.fragment.challenge);
                    viewModel.getClass();
                    // First SHA-256 pass over the decoded challenge, giving 32 bytes.
                    byte[] digest = MessageDigest.getInstance("SHA-256").digest(challengeBytes);
                    AuthenticationViewModel secondViewModel = this.fragment.getViewModel();
                    H5.i.b(digest);
                    secondViewModel.getClass();
                    // Second SHA-256 pass over the first digest, so the code comes from a double
                    // hash of the challenge.
                    byte[] secondDigest = MessageDigest.getInstance("SHA-256").digest(digest);
                    // Java bytes are signed, and & 0xff maps them to 0..255. For example, byte -1
                    // becomes 255 and byte 0x12 stays 18.
                    Integer secondToLast = secondDigest != null ? secondDigest[secondDigest.length - 2] & 0xff : null;
                    Integer last = secondDigest != null ? secondDigest[secondDigest.length - 1] & 0xff : null;
                    H5.i.b(secondToLast);
                    // The second-to-last byte is the high byte of a 16-bit big-endian number, so
                    // the sum below lies in 0..65535.
                    int highPart = secondToLast.intValue() * 256;
                    H5.i.b(last);
                    // Four-digit code taken from the last two bytes of the double hash
                    String code = String.valueOf((last.intValue() + highPart) % 10000);
                    // Example: bytes 0x12 and 0x34 give 18*256 + 52 = 4660, and 4660 % 10000 =
                    // 4660, stored as "4660". The largest sum, 65535, gives "5535".
                    this.fragment.codeArr = code;
                    if (code == null) {
                        H5.i.j("codeArr");
                        throw null;
                    }
                    // String.valueOf drops leading zeros, so values below 1000 need padding to
                    // make four characters.
                    if (code.length() < 4) {
                        String current = this.fragment.codeArr;
                        if (current == null) {
                            H5.i.j("codeArr");
                            throw null;
                        }
                        // Adding 10000 restores the leading zeros before the last four characters
                        // are kept. For example, 42 becomes 10042, then "0042"; 7 becomes 10007,
                        // then "0007". parseInt cannot fail here because codeArr holds only the
                        // digits just produced.
                        String padded = String.valueOf(Integer.parseInt(current) + 10000);
                        String lastFour = padded.substring(padded.length() - 4);
                        H5.i.d("substring(...)", lastFour);
                        this.fragment.codeArr = lastFour;
                    }
                    // The row choice and the decoy digits are drawn from SecureRandom.
                    Random random = new SecureRandom();
                    // layout is 1, 2 or 3 and chooses which row shows the real code: 1 puts it on
                    // row one, 2 on row two and 3 on row three.
                    int layout = random.nextInt(3) + 1;
                    // Candidate for the first digit of the row-two decoy (twoCodeArr). It is
                    // redrawn below until it differs from the real code's first digit.
                    int firstDigitSeed = random.nextInt(10);
                    while (true) {
                        // twoFirstDigit lies in 0..9, as the real code's first digit does.
                        int twoFirstDigit = firstDigitSeed;
                        String currentCode = this.fragment.codeArr;
                        if (currentCode == null) {
                            // This break is the only way out of the outer loop, and it leads to
                            // the throw after both loops.
                            break;
                        }
                        // Decoy codes must not start with the real code's first digit
                        if (H5.i.a(String.valueOf(currentCode.charAt(0)), String.valueOf(twoFirstDigit))) {
                            // The loop draws again until the digits differ. Nine of the ten values
                            // pass, so it ends after a few tries almost every time.
                            firstDigitSeed = random.nextInt(10);
                            continue;
                        }
                        // threeFirstDigit also lies in 0..9.
                        int threeFirstDigit = random.nextInt(10);
                        // Draws the third row's first digit until it is allowed; the loop is left
                        // only by the return inside one of the layout branches.
                        while (true) {
                            String checkedCode = this.fragment.codeArr;
                            if (checkedCode == null) {
                                H5.i.j("codeArr");
                                throw null;
                            }
                            // The third decoy's first digit must differ from both the real first
                            // digit and the second decoy's. For example, with code "4042" and
                            // twoFirstDigit 7, draws of 4 or 7 are rejected and 1 is accepted. So
                            // all three rows start with three different digits.
                            if (!H5.i.a(String.valueOf(checkedCode.charAt(0)), String.valueOf(threeFirstDigit)) && twoFirstDigit != threeFirstDigit) {
                                // Only the first digit of a decoy is constrained. Its other three
                                // digits are free, so a decoy can match the real code in later
                                // places.
                                this.fragment.twoCodeArr = "" + twoFirstDigit + random.nextInt(10) + random.nextInt(10)
                                        + random.nextInt(10);
                                this.fragment.threeCodeArr = "" + threeFirstDigit + random.nextInt(10) + random.nextInt(10)
                                        + random.nextInt(10);
                                AuthCodeBinding binding;
                                String value;
                                // layout 3: the real code goes to row three, twoCodeArr to row two
                                // and threeCodeArr to row one. Each digit goes into its own view,
                                // character by character, from index 0 to 3.
                                if (layout == 3) {
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    // charAt(0) to charAt(3) rely on codeArr being exactly four
                                    // characters long, which the padding step above guarantees.
                                    binding.rowThreeDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    // The second decoy fills the middle row in this layout.
                                    binding.rowTwoDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    // The third decoy takes row one, the row the real code would
                                    // use in layout 1.
                                    binding.rowOneDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit4.setText(String.valueOf(value.charAt(3)));
                                    // Returning here leaves both loops, so each request response
                                    // fills the rows only once.
                                    return Unit.INSTANCE;
                                } else if (layout == 2) {
                                    // layout 2: the real code goes to row two, twoCodeArr to row
                                    // one and threeCodeArr to row three.
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    // In this layout the second decoy moves to row one to make
                                    // room for the real code.
                                    binding.rowOneDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    // The third decoy keeps row three in this layout.
                                    binding.rowThreeDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit4.setText(String.valueOf(value.charAt(3)));
                                    return Unit.INSTANCE;
                                } else {
                                    // Reached only when layout is 1, since nextInt(3) + 1 gives 1
                                    // to 3. The real code is on row one, twoCodeArr on row two and
                                    // threeCodeArr on row three.
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.codeArr;
                                    if (value == null) {
                                        H5.i.j("codeArr");
                                        throw null;
                                    }
                                    binding.rowOneDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    // The second decoy stays on row two in this layout.
                                    binding.rowTwoDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.twoCodeArr;
                                    if (value == null) {
                                        H5.i.j("twoCodeArr");
                                        throw null;
                                    }
                                    binding.rowTwoDigit4.setText(String.valueOf(value.charAt(3)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    // The third decoy stays on row three in this layout.
                                    binding.rowThreeDigit1.setText(String.valueOf(value.charAt(0)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit2.setText(String.valueOf(value.charAt(1)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit3.setText(String.valueOf(value.charAt(2)));
                                    binding = (AuthCodeBinding) this.fragment.getBinding();
                                    value = this.fragment.threeCodeArr;
                                    if (value == null) {
                                        H5.i.j("threeCodeArr");
                                        throw null;
                                    }
                                    binding.rowThreeDigit4.setText(String.valueOf(value.charAt(3)));
                                    return Unit.INSTANCE;
                                }
                            }
                            // A rejected candidate is replaced and the inner loop checks it again.
                            // twoFirstDigit stays fixed while this loop runs.
                            threeFirstDigit = random.nextInt(10);
                        }
                    }
                    // Reached only through the break taken when codeArr is null at the top of the
                    // outer loop.
                    H5.i.j("codeArr");
                    throw null;
                }
                default: {
                    // The fallback case receives the authentication view model and must run before
                    // the other observer cases can fire, since it is what registers them.
                    AuthenticationViewModel authenticationViewModel = (AuthenticationViewModel) obj;
                    H5.i.e("$this$null", authenticationViewModel);
                    // Answer results go to case 5, which hides loading and then navigates or shows
                    // a toast.
                    this.fragment.observeEvent(authenticationViewModel.answerState, new AuthFragmentCallback(this.fragment, 5));
                    // Cancel results go to case 6, which hides loading and pops this fragment.
                    this.fragment.observeEvent(authenticationViewModel.cancelState, new AuthFragmentCallback(this.fragment, 6));
                    // The PIN screen's messageLive is observed through the status view model, not
                    // the authentication view model. Its values go to case 7.
                    this.fragment.observeEvent(this.fragment.getStatusViewModel().messageLive, new AuthFragmentCallback(this.fragment, 7));
                    // Request data goes to case 8, which stores the challenge and fills the code
                    // rows.
                    this.fragment.observeEvent(authenticationViewModel.requestState, new AuthFragmentCallback(this.fragment, 8));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally. The throw keyword here only satisfies the compiler,
            // which needs every path of invoke to return or throw.
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (such as those from MessageDigest) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable is thrown as it is,
        // whether it is checked or not.
        throw (T) thrown;
    }
}
