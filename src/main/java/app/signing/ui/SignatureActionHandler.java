/*
 * Runs the signature dialog's callbacks through one Function1, where the action code picks a
 * branch for button or row taps or for events from the view models. Any code outside 0 to 8
 * registers new instances with codes 5 to 8 as observers of signingState, messageLive,
 * signatureState and cancelState, so that wiring must run before those events can reach the
 * dialog. Code 5 receives the hash list, derives a four-digit code from the digests and shows it
 * with two decoys on rows a, b and c, and codes 1 to 3 send the tapped row's digits to checkCode.
 * Code 4 moves on to file preview or to the PIN screen, code 6 signs the hashes with the string it
 * receives, and codes 7 and 8 close the flow after signing or cancelling. The branches share state
 * held on the fragment: hashToSignature, hashPending, the three code strings and the progress
 * dialog.
 */
package app.signing.ui;

import android.content.Context;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.auth.SignatureCancel;
import app.auth.SignatureViewModel;
import app.auth.StatusViewModel;
import databinding.SignatureDialogBinding;
import widgets.ProgressDialog;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.PinViewState;
import app.elrivia.util.SessionState;
import md.egov.elrivia.fragments.SignatureDialogFragment;
import md.egov.elrivia.network.models.SignatureDetails;
import md.egov.elrivia.network.models.SignatureHashResponseModel;
import md.egov.elrivia.R;


/**
 * Callbacks of the signature dialog; {@code action} selects which one this instance runs.
 */
public final class SignatureActionHandler extends Lambda<Object> implements Function1<Object, Object> {
    /**
     * Branch selector read by invoke: 0 cancels, 1 to 3 check a row, 4 continues, 5 to 8 handle
     * view-model events, and any other value wires up the observers.
     */
    public final int action;
    /**
     * Dialog whose bindings, view models and fields each branch reads or updates; every instance
     * made in the wiring branch is bound to this same fragment.
     */
    public final SignatureDialogFragment fragment;

    /**
     * Arity 1 goes to Lambda because invoke takes one argument: the view, the event payload or the
     * view model that the caller passes in.
     */
    public SignatureActionHandler(SignatureDialogFragment fragment, int action) {
        super(1);
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Returns Unit.INSTANCE on every path that ends normally; most branches cast obj at the start,
     * so passing the wrong type for an action fails with ClassCastException.
     */
    @Override // Function1
    public final Object invoke(Object obj) {
        int i = this.action;
        SignatureDialogFragment fragment = this.fragment;
        switch (i) {
            case 0:
                // Case 0 is the tapped cancel button; its context hosts the progress dialog shown
                // while the cancel request runs.
                View view = (MaterialButton) obj;
                Intrinsics.checkNotNullParameter(view, "$this$null");
                ProgressDialog progressDialog = fragment.progressDialog;
                // An unset lateinit progressDialog throws UninitializedPropertyAccessException;
                // the throw null after it is never reached and only ends the branch for Java's
                // flow checks, here and in the same pattern below.
                if (progressDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                Context context = view.getContext();
                String strM = fragment.getString(R.string.progress_checking_data);
                Intrinsics.checkNotNullExpressionValue(strM, "getString(...)");
                progressDialog.show(context, strM);
                SignatureViewModel viewModel = fragment.getViewModel();
                String requestId = fragment.getRequestId();
                // getClass() throws NullPointerException if the view model is null, before any
                // cancel job is launched.
                viewModel.getClass();
                // The cancel request is launched in the view model's scope with the request id,
                // and this branch returns at once without waiting.
                viewModel.launchInScope(new SignatureCancel(requestId, viewModel, null));
                break;
            case 1:
                // Row a was tapped: its four single-digit fields are joined in order a1 to a4, so
                // a row showing 0, 0, 4 and 2 sends "0042" to checkCode; rows b and c below do the
                // same with their own fields.
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "$this$null");
                String strA1 = ((SignatureDialogBinding) fragment.getBinding()).a1.getText().toString();
                String strA2 = ((SignatureDialogBinding) fragment.getBinding()).a2.getText().toString();
                String strA3 = ((SignatureDialogBinding) fragment.getBinding()).a3.getText().toString();
                String strA4 = ((SignatureDialogBinding) fragment.getBinding()).a4.getText().toString();
                SignatureDialogFragment.checkCode(fragment, strA1 + strA2 + strA3 + strA4);
                break;
            case 2:
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "$this$null");
                String strB1 = ((SignatureDialogBinding) fragment.getBinding()).b1.getText().toString();
                String strB2 = ((SignatureDialogBinding) fragment.getBinding()).b2.getText().toString();
                String strB3 = ((SignatureDialogBinding) fragment.getBinding()).b3.getText().toString();
                String strB4 = ((SignatureDialogBinding) fragment.getBinding()).b4.getText().toString();
                SignatureDialogFragment.checkCode(fragment, strB1 + strB2 + strB3 + strB4);
                break;
            case 3:
                Intrinsics.checkNotNullParameter((ConstraintLayout) obj, "$this$null");
                String strC1 = ((SignatureDialogBinding) fragment.getBinding()).c1.getText().toString();
                String strC2 = ((SignatureDialogBinding) fragment.getBinding()).c2.getText().toString();
                String strC3 = ((SignatureDialogBinding) fragment.getBinding()).c3.getText().toString();
                String strC4 = ((SignatureDialogBinding) fragment.getBinding()).c4.getText().toString();
                SignatureDialogFragment.checkCode(fragment, strC1 + strC2 + strC3 + strC4);
                break;
            case 4:
                Intrinsics.checkNotNullParameter((Button) obj, "$this$null");
                // Case 4, the continue button: if code 5 has never set the lateinit list this
                // throws, and an empty list returns without navigating.
                ArrayList arrayList = fragment.hashToSignature;
                if (arrayList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
                    throw null;
                }
                if (!arrayList.isEmpty()) {
                    // hashPending was set by code 5 from the last item's file name and URL; when
                    // it is true the user goes to file preview with the request id, the QR flag
                    // and, when known, the signature hash and its id.
                    if (fragment.hashPending) {
                        Bundle bundle = new Bundle();
                        bundle.putString("RequestId", fragment.getRequestId());
                        bundle.putBoolean("fromQR", fragment.fromQR);
                        String str = fragment.signatureHash;
                        // SignatureHashId is added only together with a non-null SignatureHash.
                        if (str != null) {
                            bundle.putString("SignatureHash", str);
                            bundle.putString("SignatureHashId", fragment.signatureHashId);
                        }
                        NavHostFragment.findNavController(fragment).navigate(R.id.previewFilesSigningFragment, bundle, null);
                        return Unit.INSTANCE;
                    }
                    // Otherwise the PIN screen opens; the status is posted before navigating, so
                    // it is already current when that screen starts, and code 6 later acts only
                    // when the current state's scope is 1.
                    StatusViewModel statusViewModel = (StatusViewModel) fragment.signatureViewModelLazy.getValue();
                    String strM2 = fragment.getString(R.string.auth_enter_pin);
                    Intrinsics.checkNotNullExpressionValue(strM2, "getString(...)");
                    statusViewModel.statusLive.setValue(new PinViewState(0, 1, strM2, ""));
                    NavHostFragment.findNavController(fragment).navigate(R.id.pinFragment, null, null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 5:
                // Case 5 receives the signing details: the items replace hashToSignature and the
                // view model's hashList, and a four-digit verification code is derived from their
                // hashes.
                SignatureDetails it = (SignatureDetails) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                ArrayList<SignatureHashResponseModel> items = it.getItems();
                fragment.hashToSignature = items;
                // Starts empty and grows on each pass; only its last two bytes are read at the
                // end.
                byte[] bArr = new byte[0];
                // A null items list is stored and then throws here; an empty list skips all the
                // work below and leaves the rows and the progress dialog as they were.
                if (items == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
                    throw null;
                }
                if (!items.isEmpty()) {
                    // Cleared first so that a repeated delivery does not add the same items twice.
                    fragment.getViewModel().hashList.clear();
                    ArrayList arrayList2 = fragment.hashToSignature;
                    if (arrayList2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
                        throw null;
                    }
                    Iterator it2 = arrayList2.iterator();
                    while (it2.hasNext()) {
                        SignatureHashResponseModel signatureHashResponseModel = (SignatureHashResponseModel) it2.next();
                        SignatureViewModel viewModel2 = fragment.getViewModel();
                        SignatureViewModel viewModel3 = fragment.getViewModel();
                        // Each hash arrives as Base64 text; Android's decoder throws
                        // IllegalArgumentException on malformed input, and that exception leaves
                        // this observer.
                        byte[] bArrDecoded = Base64.decode(signatureHashResponseModel.getHash(), Base64.DEFAULT);
                        Intrinsics.checkNotNullExpressionValue(bArrDecoded, "decode(...)");
                        viewModel3.getClass();
                        MessageDigest messageDigest;
                        try {
                            // SHA-256 is an algorithm every Java platform must provide, so the
                            // catch is not expected to run; if it does, sneakyThrow rethrows the
                            // exception unchecked.
                            messageDigest = MessageDigest.getInstance("SHA-256");
                        } catch (NoSuchAlgorithmException e) {
                            throw sneakyThrow(e);
                        }
                        // A 32-byte SHA-256 digest of the decoded hash bytes.
                        byte[] bArrDigest = messageDigest.digest(bArrDecoded);
                        Intrinsics.checkNotNull(bArrDigest);
                        viewModel2.getClass();
                        // bArrCopyOf is bArr followed by this digest, and bArr then becomes bArr
                        // followed by bArrCopyOf. With digests d1 and d2 the buffer is d1 after
                        // the first item and d1 d1 d2 after the second, so it always ends with the
                        // latest digest and the code depends on the last item's digest.
                        int length = bArr.length;
                        int length2 = bArrDigest.length;
                        byte[] bArrCopyOf = Arrays.copyOf(bArr, length + length2);
                        System.arraycopy(bArrDigest, 0, bArrCopyOf, length, length2);
                        Intrinsics.checkNotNull(bArrCopyOf);
                        int length3 = bArr.length;
                        int length4 = bArrCopyOf.length;
                        bArr = Arrays.copyOf(bArr, length3 + length4);
                        System.arraycopy(bArrCopyOf, 0, bArr, length3, length4);
                        Intrinsics.checkNotNull(bArr);
                        fragment.getViewModel().hashList.add(signatureHashResponseModel);
                        String fileName = signatureHashResponseModel.getFileName();
                        // Overwritten for each item, so only the last item decides: true when its
                        // file name and file URL are both non-null, which sends code 4 to preview
                        // instead of PIN entry.
                        fragment.hashPending = (fileName == null || signatureHashResponseModel.getFileUrl() == null) ? false : true;
                    }
                    // The verification code is the last two bytes of the combined digests, as four digits.
                    fragment.codeArr = String.valueOf(((bArr[bArr.length - 2] & 0xff) * 256 + (bArr[bArr.length - 1] & 0xff)) % 10000);
                    // The two bytes are read unsigned, so the value is 0 to 65535 before the
                    // modulo and 0 to 9999 after it. For example, bytes 0xFF and 0xFF give 65535
                    // and the code 5535, while bytes 0x00 and 0x2A give 42, which the padding
                    // below turns into 0042.
                    String str1 = fragment.codeArr;
                    if (str1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("codeArr");
                        throw null;
                    }
                    // A value under 1000 prints fewer than four digits; adding 10000 and keeping
                    // the last four characters pads it with zeros, so 42 becomes 10042 and then
                    // 0042. The rows below read charAt(0) to charAt(3), so the code must be
                    // exactly four characters long.
                    if (str1.length() < 4) {
                        String str2 = fragment.codeArr;
                        if (str2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("codeArr");
                            throw null;
                        }
                        String strValueOf2 = String.valueOf(Integer.valueOf(str2).intValue() + 10000);
                        String strSubstring2 = strValueOf2.substring(strValueOf2.length() - 4);
                        Intrinsics.checkNotNullExpressionValue(strSubstring2, "substring(...)");
                        fragment.codeArr = strSubstring2;
                    }
                    // Two decoy codes whose first digits differ from the real code and from each other;
                    // the real code is placed on a random row.
                    SecureRandom secureRandom = new SecureRandom();
                    // 1, 2 or 3, which picks row a, b or c to show the real code.
                    int iNextInt = secureRandom.nextInt(3) + 1;
                    // The first decoy's leading digit is this value, in the range 0 to 9 as the
                    // real code's is.
                    int iNextInt2 = secureRandom.nextInt(10);
                    // Redraws until the first decoy's leading digit differs from the real code's;
                    // if codeArr was never set, the else branch throws.
                    while (true) {
                        int i2 = iNextInt2;
                        String str3 = fragment.codeArr;
                        if (str3 != null) {
                            // Decoy leading digits are 0 to 9, so a real code with a leading zero
                            // is redrawn against too.
                            if (Intrinsics.areEqual(String.valueOf(str3.charAt(0)), String.valueOf(i2))) {
                                iNextInt2 = secureRandom.nextInt(10);
                            } else {
                                // The second decoy's leading digit, drawn only after the first
                                // decoy's digit is settled.
                                int iNextInt3 = secureRandom.nextInt(10);
                                while (true) {
                                    String str4 = fragment.codeArr;
                                    if (str4 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("codeArr");
                                        throw null;
                                    }
                                    // The second decoy's leading digit must differ from both the
                                    // real code's and the first decoy's. At most two of ten
                                    // values are excluded, so the redraws end.
                                    if (Intrinsics.areEqual(String.valueOf(str4.charAt(0)), String.valueOf(iNextInt3)) || i2 == iNextInt3) {
                                        iNextInt3 = secureRandom.nextInt(10);
                                    } else {
                                        // Only the leading digits are constrained, and the other
                                        // three digits of each decoy are uniformly random, so the
                                        // three codes differ by their first digit alone. For
                                        // example, the real code 0042 with draws 7 and 3 gives
                                        // decoys of the form 7xxx and 3xxx.
                                        fragment.twoCodeArr = i2 + "" + secureRandom.nextInt(10) + secureRandom.nextInt(10) + secureRandom.nextInt(10);
                                        fragment.threeCodeArr = iNextInt3 + "" + secureRandom.nextInt(10) + secureRandom.nextInt(10) + secureRandom.nextInt(10);
                                        ProgressDialog progressDialog2 = fragment.progressDialog;
                                        if (progressDialog2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                                            throw null;
                                        }
                                        // The progress dialog shown while the data was checked
                                        // closes only after all three codes exist, just before the
                                        // rows are filled.
                                        progressDialog2.dismiss();
                                        // Row mapping by iNextInt: 1 puts the real code on row a,
                                        // decoy two on b and decoy three on c; 2 puts it on b,
                                        // with decoy two on a and decoy three on c; 3 puts it on
                                        // c, with decoy three on a and decoy two on b.
                                        if (iNextInt == 1) {
                                            ((SignatureDialogBinding) fragment.getBinding()).a1.setText(String.valueOf(fragment.codeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a2.setText(String.valueOf(fragment.codeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a3.setText(String.valueOf(fragment.codeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a4.setText(String.valueOf(fragment.codeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b1.setText(String.valueOf(fragment.twoCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b2.setText(String.valueOf(fragment.twoCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b3.setText(String.valueOf(fragment.twoCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b4.setText(String.valueOf(fragment.twoCodeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c1.setText(String.valueOf(fragment.threeCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c2.setText(String.valueOf(fragment.threeCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c3.setText(String.valueOf(fragment.threeCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c4.setText(String.valueOf(fragment.threeCodeArr.charAt(3)));
                                        } else if (iNextInt != 2) {
                                            ((SignatureDialogBinding) fragment.getBinding()).a1.setText(String.valueOf(fragment.threeCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a2.setText(String.valueOf(fragment.threeCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a3.setText(String.valueOf(fragment.threeCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a4.setText(String.valueOf(fragment.threeCodeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b1.setText(String.valueOf(fragment.twoCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b2.setText(String.valueOf(fragment.twoCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b3.setText(String.valueOf(fragment.twoCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b4.setText(String.valueOf(fragment.twoCodeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c1.setText(String.valueOf(fragment.codeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c2.setText(String.valueOf(fragment.codeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c3.setText(String.valueOf(fragment.codeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c4.setText(String.valueOf(fragment.codeArr.charAt(3)));
                                        } else {
                                            ((SignatureDialogBinding) fragment.getBinding()).b1.setText(String.valueOf(fragment.codeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b2.setText(String.valueOf(fragment.codeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b3.setText(String.valueOf(fragment.codeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).b4.setText(String.valueOf(fragment.codeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a1.setText(String.valueOf(fragment.twoCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a2.setText(String.valueOf(fragment.twoCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a3.setText(String.valueOf(fragment.twoCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).a4.setText(String.valueOf(fragment.twoCodeArr.charAt(3)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c1.setText(String.valueOf(fragment.threeCodeArr.charAt(0)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c2.setText(String.valueOf(fragment.threeCodeArr.charAt(1)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c3.setText(String.valueOf(fragment.threeCodeArr.charAt(2)));
                                            ((SignatureDialogBinding) fragment.getBinding()).c4.setText(String.valueOf(fragment.threeCodeArr.charAt(3)));
                                        }
                                        // Returning here leaves both redraw loops; apart from the
                                        // throws, the outer while(true) has no other exit.
                                        return Unit.INSTANCE;
                                    }
                                }
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("codeArr");
                            throw null;
                        }
                    }
                }
                // Reached only when the items list was empty.
                return Unit.INSTANCE;
            case 6:
                // Case 6 receives the string posted on the status view model's messageLive and
                // signs with it only when the current PinViewState's scope is 1; any other scope
                // ignores the string.
                String it3 = (String) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                Object status = ((StatusViewModel) fragment.signatureViewModelLazy.getValue()).getStatusLive().getValue();
                // A null status throws here, so a state must have been posted before any message
                // arrives.
                Intrinsics.checkNotNull(status);
                if (((PinViewState) status).scope == 1) {
                    ProgressDialog progressDialog3 = fragment.progressDialog;
                    if (progressDialog3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                        throw null;
                    }
                    String strM3 = fragment.getString(R.string.progress_checking_data);
                    Intrinsics.checkNotNullExpressionValue(strM3, "getString(...)");
                    progressDialog3.show(fragment.getContext(), strM3);
                    SignatureViewModel viewModel4 = fragment.getViewModel();
                    String requestId2 = fragment.getRequestId();
                    ArrayList arrayList3 = fragment.hashToSignature;
                    if (arrayList3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
                        throw null;
                    }
                    // Signing runs through the view model with the received string, the request id
                    // and the full hashToSignature list, while the progress dialog shown just
                    // above stays open.
                    viewModel4.signHashes(it3, requestId2, arrayList3);
                }
                return Unit.INSTANCE;
            case 7:
                // Case 7 gets the signing outcome as a Boolean, and the progress dialog is closed
                // for both outcomes before any navigation.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                ProgressDialog progressDialog4 = fragment.progressDialog;
                if (progressDialog4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                progressDialog4.dismiss();
                if (zBooleanValue) {
                    // Signing started from a QR code: a non-empty returnLink is opened; otherwise,
                    // if back is set, the whole activity finishes; otherwise the dialog's screen
                    // is popped.
                    if (fragment.fromQR) {
                        if (fragment.returnLink.length() > 0) {
                            ElriViaUtils.openUrl(fragment.requireContext(), fragment.returnLink);
                        } else if (fragment.back) {
                            fragment.requireActivity().finish();
                        } else {
                            NavHostFragment.findNavController(fragment).popBackStack();
                        }
                    } else if (fragment.signatureHash == null || !fragment.revoke) {
                        if (fragment.signatureHash != null && !fragment.revoke) {
                            NavHostFragment.findNavController(fragment).popBackStack();
                            SessionState.pendingResult.setValue(Boolean.TRUE);
                        } else {
                            String strM4 = fragment.getString(R.string.signature_success);
                            Intrinsics.checkNotNullExpressionValue(strM4, "getString(...)");
                            ToastDialogFragment successDialog = new ToastDialogFragment();
                            Bundle bundle2 = new Bundle();
                            bundle2.putBoolean("success", true);
                            bundle2.putString("closeBehavior", "PopBackStack");
                            bundle2.putString("Description", strM4);
                            successDialog.setArguments(bundle2);
                            successDialog.show(fragment.getParentFragmentManager(), "dialogAuth");
                        }
                    } else {
                        NavHostFragment.findNavController(fragment).popBackStack();
                        SessionState.errorResult.setValue(Boolean.TRUE);
                    }
                } else {
                    // Failure shows the same dialog type under the same tag, with success set to
                    // false and the error text.
                    String strM5 = fragment.getString(R.string.signature_error);
                    Intrinsics.checkNotNullExpressionValue(strM5, "getString(...)");
                    ToastDialogFragment failureDialog = new ToastDialogFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putBoolean("success", false);
                    bundle3.putString("closeBehavior", "PopBackStack");
                    bundle3.putString("Description", strM5);
                    failureDialog.setArguments(bundle3);
                    failureDialog.show(fragment.getParentFragmentManager(), "dialogAuth");
                }
                return Unit.INSTANCE;
            case 8:
                // Case 8 ends a cancel: it closes the shared progress dialog and pops the dialog's
                // screen off the back stack.
                ProgressDialog progressDialog5 = fragment.progressDialog;
                if (progressDialog5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }
                progressDialog5.dismiss();
                NavHostFragment.findNavController(fragment).popBackStack();
                return Unit.INSTANCE;
            default:
                // Any other action wires up the observers: each event stream gets its own instance
                // bound to the same fragment, so codes 5 to 8 run only after this branch has been
                // called with the signature view model.
                SignatureViewModel it4 = (SignatureViewModel) obj;
                Intrinsics.checkNotNullParameter(it4, "$this$null");
                fragment.observeEvent(it4.signingState, new SignatureActionHandler(fragment, 5));
                fragment.observeEvent(((StatusViewModel) fragment.signatureViewModelLazy.getValue()).messageLive, new SignatureActionHandler(fragment, 6));
                fragment.observeEvent(it4.signatureState, new SignatureActionHandler(fragment, 7));
                fragment.observeEvent(it4.cancelState, new SignatureActionHandler(fragment, 8));
                return Unit.INSTANCE;
        }
        // Cases 0 to 3 break out of the switch and return Unit here.
        return Unit.INSTANCE;
    }

    // Rethrows a checked exception unchanged, as Kotlin callers expect.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged with its real type
        // while Java treats it as unchecked; the RuntimeException return type lets callers write
        // throw sneakyThrow(e), so flow analysis sees that the branch ends.
        throw (T) thrown;
    }
}
