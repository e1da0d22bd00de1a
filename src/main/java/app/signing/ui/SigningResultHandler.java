/*
 * Connects PreviewFilesSigningFragment to the signing flow, picked by kind. The default instance
 * receives a SignatureViewModel and registers two more instances: kind 0 on
 * StatusViewModel.messageLive and kind 1 on signatureState. Kind 0 takes the PIN string and, for
 * scope 1 only, shows the progress dialog and asks the SignatureViewModel to sign its hashList
 * under requestId. Kind 1 takes the signing outcome, dismisses that dialog and shows success or
 * error. Both rely on progressDialog being set before either value arrives.
 */
package app.signing.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.navigation.fragment.NavHostFragment;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;

import app.auth.SignatureViewModel;
import app.auth.StatusViewModel;
import app.elrivia.util.PinViewState;
import app.elrivia.util.SessionState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Lazy;

public final class SigningResultHandler extends Lambda implements Function1 {
    /**
     * 0 handles the entered pin, 1 the signing result, and any other value registers the two
     * observers.
     */
    public final int kind;
    public final PreviewFilesSigningFragment fragment;

    public SigningResultHandler(PreviewFilesSigningFragment fragment, int kind) {
        super(1);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        PreviewFilesSigningFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                H5.i.e("it", (String) obj);
                Lazy statusLazy = (Lazy) fragment.secondaryViewModel;
                Object state = ((StatusViewModel) statusLazy.getValue()).getStatusLive().getValue();
                H5.i.b(state);
                // Only scope 1 signs here. For any other scope this instance does nothing with the
                // pin.
                if (((PinViewState) state).scope == 1) {
                    widgets.ProgressDialog progressDialog = fragment.progressDialog;
                    // A null progressDialog or requestId ends the call in an exception before any
                    // signing starts.
                    if (progressDialog == null) {
                        H5.i.j("progressDialog");
                        throw null;
                    }
                    Context context = fragment.getContext();
                    String text = fragment.getString(R.string.signing_hashes_show_progress_text);
                    H5.i.d("getString(...)", text);
                    progressDialog.show(context, text);
                    Lazy signatureLazy = (Lazy) fragment.previewViewModel;
                    SignatureViewModel signatureViewModel = (SignatureViewModel) signatureLazy.getValue();
                    String str = fragment.requestId;
                    if (str == null) {
                        H5.i.j("requestId");
                        throw null;
                    }
                    // Signs with the pin from the event, the fragment's requestId and the hash
                    // list already held by the same SignatureViewModel.
                    signatureViewModel.signHashes((String) obj, str, ((SignatureViewModel) signatureLazy.getValue()).hashList);
                }
                break;
            case 1:
                boolean success = ((Boolean) obj).booleanValue();
                widgets.ProgressDialog progressDialog2 = fragment.progressDialog;
                if (progressDialog2 == null) {
                    H5.i.j("progressDialog");
                    throw null;
                }
                // Dismissed before either outcome is handled, so the dialog shown in kind 0 is
                // closed on failure as well as success.
                progressDialog2.dismiss();
                if (success) {
                    // Signing started from QR returns result code 121 with LOGOUT true. Without a
                    // signatureHash a success dialog is shown. Otherwise completion is signalled
                    // through SessionState.pendingResult.
                    if (fragment.fromQr) {
                        Intent intent = new Intent();
                        intent.putExtra("LOGOUT", true);
                        fragment.requireActivity().setResult(121, intent);
                        NavHostFragment.findNavController(fragment).popBackStack();
                    } else if (fragment.signatureHash == null) {
                        String successText = fragment.getString(R.string.signature_success);
                        H5.i.d("getString(...)", successText);
                        ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("success", true);
                        bundle.putString("closeBehavior", "PopBackStack");
                        bundle.putString("Description", successText);
                        toastDialogFragment.setArguments(bundle);
                        toastDialogFragment.show(fragment.getParentFragmentManager(), "dialogSignature");
                    } else {
                        SessionState.pendingResult.setValue(Boolean.TRUE);
                    }
                } else {
                    // Failure shows the same dialog type under the same "dialogSignature" tag,
                    // with success false, the error text and closeBehavior PopBackStack.
                    String errorText = fragment.getString(R.string.signature_error);
                    H5.i.d("getString(...)", errorText);
                    ToastDialogFragment toastDialogFragment2 = new ToastDialogFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putBoolean("success", false);
                    bundle2.putString("closeBehavior", "PopBackStack");
                    bundle2.putString("Description", errorText);
                    toastDialogFragment2.setArguments(bundle2);
                    toastDialogFragment2.show(fragment.getParentFragmentManager(), "dialogSignature");
                }
                break;
            default:
                SignatureViewModel signatureViewModel2 = (SignatureViewModel) obj;
                H5.i.e("$this$null", signatureViewModel2);
                StatusViewModel statusViewModel = (StatusViewModel) ((Lazy) fragment.secondaryViewModel).getValue();
                // Each observer gets its own instance, so its kind is fixed when it is registered.
                fragment.observeEvent(statusViewModel.messageLive, new SigningResultHandler(fragment, 0));
                fragment.observeEvent(signatureViewModel2.signatureState, new SigningResultHandler(fragment, 1));
                break;
        }
        return unit;
    }
}
