/*
 * Shows a signing request and leads the user to confirm it. setupViews reads the request id and
 * options from the arguments, shows a progress dialog, wires five buttons and, on a first pass
 * without a signature hash, launches SignatureDetailsFetch through the view model; when a hash is
 * passed in, it builds a one-item hash list instead of fetching. requestSent is a fragment field
 * that outlives the view, so a later setupViews closes the screen. checkCode compares the user's
 * code with codeArr, then opens either the file preview or PIN verification depending on
 * hashPending. showError dismisses the progress dialog and handles a missing request on its own.
 */
package md.egov.elrivia.fragments;

import widgets.ProgressDialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import databinding.SignatureDialogBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ProviderFactory;
import app.signing.ui.SignatureActionHandler;
import ui.SignatureDialogBindingInflater;
import app.signing.ui.SignatureDialogSupplier;

import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.PinViewState;

import app.auth.SignatureDetailsFetch;
import app.auth.SignatureViewModel;
import app.auth.StatusViewModel;

import java.util.ArrayList;

import md.egov.elrivia.R;
import md.egov.elrivia.network.MobiSignException;
import md.egov.elrivia.network.models.ErrorType;
import md.egov.elrivia.network.models.SignatureHashResponseModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;


import app.signing.ui.SigningBackPressedCallback;

public final class SignatureDialogFragment extends BaseBindingFragment<SignatureViewModel, SignatureDialogBinding> {

    public final SignatureDialogBindingInflater bindingInflater = SignatureDialogBindingInflater.BINDING_INFLATER;
    public final Object viewModelLazy;
    /**
     * A second lazily created view model; checkCode reads it as a StatusViewModel to publish the
     * PIN prompt state.
     */
    public final Lazy signatureViewModelLazy;

    /**
     * From the back argument: when true, a later pass through setupViews finishes the whole
     * activity instead of popping this fragment.
     */
    public boolean back;
    public String codeText;
    /**
     * The code the user must type; checkCode compares against it exactly and throws
     * UninitializedPropertyAccessException if it was never assigned.
     */
    public String codeArr;
    public String requestId;
    public String signatureText;
    public String signatureHash;
    public String signatureHashId;
    /**
     * True when the request came from a QR code; it hides the close, biometric and request buttons
     * in favour of done, and checkCode forwards it to the file preview.
     */
    public boolean fromQR;
    /**
     * Starts empty, and after setupViews it is never null, even when the argument is missing.
     */
    public String returnLink = "";
    /**
     * Lives on the fragment, not the view, so it survives view recreation; once true, setupViews
     * closes this screen instead of fetching again.
     */
    public boolean requestSent;
    public ProgressDialog progressDialog;
    /**
     * Hashes waiting to be signed; if this list is empty, checkCode stops after the code matches.
     */
    public ArrayList hashToSignature;
    public boolean revoke;
    public String twoCodeArr;
    public String threeCodeArr;
    /**
     * Picks checkCode's destination: true goes to the file preview, false to PIN verification.
     */
    public boolean hashPending;
    public final SignatureActionHandler backCallback;

    public SignatureDialogFragment() {
        SignatureDialogSupplier factory = new SignatureDialogSupplier(this, 0);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, factory, 16));

        SignatureDialogSupplier factory2 = new SignatureDialogSupplier(this, 1);
        this.signatureViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, factory2, 17));

        this.backCallback = new SignatureActionHandler(this, 9);
    }

    /**
     * Takes the fragment as a parameter. Order: code check, then hash list check, then routing; a
     * mismatch only shows a long toast and changes nothing else.
     */
    public static final void checkCode(SignatureDialogFragment fragment, String inputCode) {
        String correctCode = fragment.codeArr;
        if (correctCode == null) {
            Intrinsics.throwUninitializedPropertyAccessException("codeArr");
            throw null;
        }

        // areEqual is null-safe, so a null inputCode is treated as a mismatch.
        if (!Intrinsics.areEqual(inputCode, correctCode)) {
            int errorMsgRes = R.string.code_mismatch;
            String errorMessage = fragment.getString(errorMsgRes);
            Toast.makeText(fragment.requireActivity(), errorMessage, Toast.LENGTH_LONG).show();
            return;
        }

        ArrayList hashes = fragment.hashToSignature;
        if (hashes == null) {
            Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
            throw null;
        }
        // A matching code with no hashes does nothing, not even show a message.
        if (hashes.isEmpty()) return;

        if (fragment.hashPending) {
            Bundle args = BundleKt.bundleOf(
                    new Pair("RequestId", fragment.getRequestId()),
                    new Pair("fromQR", fragment.fromQR)
            );
            NavHostFragment.findNavController(fragment).navigate(R.id.previewFilesSigningFragment, args, null);
        } else {
            StatusViewModel viewModel = (StatusViewModel) ((Lazy) fragment.signatureViewModelLazy).getValue();
            int msgRes = R.string.auth_enter_pin;
            String signingMsg = fragment.getString(msgRes);
            Intrinsics.checkNotNullExpressionValue(signingMsg, "getString(...)");

            // Sets the enter-PIN state before navigating; LiveData hands its latest value to
            // observers that subscribe later, so the verification screen can still receive it.
            PinViewState state = new PinViewState(0, 1, signingMsg, "");
            viewModel.statusLive.setValue(state);

            NavHostFragment.findNavController(fragment).navigate(R.id.verificationFragment, null, null);
        }
    }

    @Override
    public final Function3 getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
        return this.backCallback;
    }

    @Override
    public final void setupViews() {
        this.progressDialog = new ProgressDialog(23, false);

        BaseBundle args = getArguments();
        // Each argument is read with its own null check; absent booleans default to false.
        this.fromQR = args != null && args.getBoolean("fromQR", false);

        BaseBundle args2 = getArguments();
        this.returnLink = args2 != null ? args2.getString("returnLink", "") : null;
        if (this.returnLink == null) this.returnLink = "";

        BaseBundle args3 = getArguments();
        this.back = args3 != null && args3.getBoolean("back", false);

        BaseBundle args4 = getArguments();
        String rId = args4 != null ? args4.getString("RequestId") : null;
        // RequestId is mandatory: checkNotNull throws NullPointerException when the arguments or
        // the key are missing, before any view is touched.
        Intrinsics.checkNotNull(rId);
        this.requestId = rId;

        BaseBundle args5 = getArguments();
        this.signatureHash = args5 != null ? args5.getString("SignatureHash") : null;

        BaseBundle args6 = getArguments();
        this.signatureHashId = args6 != null ? args6.getString("SignatureHashId") : null;

        BaseBundle args7 = getArguments();
        this.revoke = args7 != null && args7.getBoolean("revoke", false);

        SignatureDialogBinding descriptionBinding = (SignatureDialogBinding) getBinding();
        BaseBundle args8 = getArguments();
        String description;
        // Falls back to the default description when there are no arguments or no Description key.
        if (args8 == null || (description = args8.getString("Description")) == null) {
            description = getString(R.string.signature_default_description);
        }
        descriptionBinding.descriptionText.setText(description);

        // The dialog is shown on every setupViews; the hash branch and the later-pass branch below
        // dismiss it, and otherwise it stays up while the details are fetched.
        ProgressDialog progress = this.progressDialog;
        if (progress != null) {
            Context context = getContext();
            String loadingMessage = getString(R.string.progress_checking_data);
            Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(...)");
            progress.show(context, loadingMessage);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }

        if (this.fromQR) {
            ((SignatureDialogBinding) getBinding()).closeButton.setVisibility(View.GONE);
            ((SignatureDialogBinding) getBinding()).biometricSignButton.setVisibility(View.GONE);
            ((SignatureDialogBinding) getBinding()).requestButton.setVisibility(View.GONE);
            ((SignatureDialogBinding) getBinding()).doneButton.setVisibility(View.VISIBLE);
        }

        // A hash passed as an argument replaces the network fetch: the dialog is dismissed, only
        // done is shown, and hashToSignature holds one model with the given id and hash and its
        // other four fields null.
        if (this.signatureHash != null) {
            ProgressDialog progress1 = this.progressDialog;
            if (progress1 != null) {
                progress1.dismiss();
                ((SignatureDialogBinding) getBinding()).closeButton.setVisibility(View.GONE);
                ((SignatureDialogBinding) getBinding()).biometricSignButton.setVisibility(View.GONE);
                ((SignatureDialogBinding) getBinding()).requestButton.setVisibility(View.GONE);
                ((SignatureDialogBinding) getBinding()).doneButton.setVisibility(View.VISIBLE);

                this.hashToSignature = new ArrayList();
                // false sends a later checkCode to PIN verification.
                this.hashPending = false;

                SignatureHashResponseModel hashModel = new SignatureHashResponseModel(
                        this.signatureHashId, this.signatureHash, null, null, null, null
                );
                ArrayList list = this.hashToSignature;
                if (list != null) {
                    list.add(hashModel);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("hashToSignature");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        }

        SignatureActionHandler cancelClickHandler = new SignatureActionHandler(this, 0);
        ElriViaUtils.setClickListener(((SignatureDialogBinding) getBinding()).cancelButton, cancelClickHandler);

        SignatureActionHandler checkXClickHandler = new SignatureActionHandler(this, 1);
        ElriViaUtils.setClickListener(((SignatureDialogBinding) getBinding()).closeButton, checkXClickHandler);

        SignatureActionHandler checkBiometricSign = new SignatureActionHandler(this, 2);
        ElriViaUtils.setClickListener(((SignatureDialogBinding) getBinding()).biometricSignButton, checkBiometricSign);

        SignatureActionHandler checkRequest = new SignatureActionHandler(this, 3);
        ElriViaUtils.setClickListener(((SignatureDialogBinding) getBinding()).requestButton, checkRequest);

        SignatureActionHandler doneClickHandler = new SignatureActionHandler(this, 4);
        ElriViaUtils.setClickListener(((SignatureDialogBinding) getBinding()).doneButton, doneClickHandler);

        // The details are fetched once; on a later pass the dialog closes itself
        if (!this.requestSent) {
            // Example: a first pass with RequestId R and no hash sets requestSent, shows the
            // dialog and fetches R; a first pass with a hash fetches nothing; any later pass
            // closes the screen.
            if (this.signatureHash == null) {
                this.requestSent = true;

                ProgressDialog progress2 = this.progressDialog;
                if (progress2 != null) {
                    Context context = getContext();
                    String loadingMessage = getString(R.string.progress_checking_data);
                    Intrinsics.checkNotNullExpressionValue(loadingMessage, "getString(...)");
                    progress2.show(context, loadingMessage);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                    throw null;
                }

                SignatureViewModel viewModel = getViewModel();
                String reqId = getRequestId();
                viewModel.getClass();
                // Runs the fetch for reqId through the view model's launchInScope; its result is
                // not handled in this method.
                viewModel.launchInScope(new SignatureDetailsFetch(reqId, viewModel, null));
            }
        } else {
            ProgressDialog progress3 = this.progressDialog;
            if (progress3 != null) {
                progress3.dismiss();
                // back from the arguments decides between closing the whole activity and returning
                // to the previous destination.
                if (this.back) {
                    requireActivity().finish();
                } else {
                    NavHostFragment.findNavController(this).popBackStack();
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        }

        // Registered with the view lifecycle owner, so the callback is removed when this view is
        // destroyed and a recreated view registers a new one.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SigningBackPressedCallback(6, this, false));
    }

    @Override
    public final void showError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");

        ProgressDialog progress = this.progressDialog;
        if (progress != null) {
            progress.dismiss();
            // RequestNotFound pops this screen and shows a toast instead of the base error
            // display; every other error, including other MobiSignException types, goes to super.
            if (throwable instanceof MobiSignException) {
                MobiSignException mobiSignException = (MobiSignException) throwable;
                if (mobiSignException.errorType == ErrorType.RequestNotFound) {
                    NavHostFragment.findNavController(this).popBackStack();
                    Toast.makeText(requireActivity(), getString(R.string.error_request_not_found), Toast.LENGTH_LONG).show();
                    return;
                }
            }
            super.showError(throwable);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
    }

    /**
     * Throws UninitializedPropertyAccessException if called before setupViews stores the RequestId
     * argument.
     */
    public final String getRequestId() {
        String rId = this.requestId;
        if (rId != null) {
            return rId;
        }
        Intrinsics.throwUninitializedPropertyAccessException("requestId");
        throw null;
    }

    @Override
    public final SignatureViewModel getViewModel() {
        // Lazy with thread-safety mode NONE: the first call creates the view model, and later
        // calls return the same instance.
        Object value = ((Lazy) this.viewModelLazy).getValue();
        return (SignatureViewModel) value;
    }
}
