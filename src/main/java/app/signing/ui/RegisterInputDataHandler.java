/*
 * Holds the callbacks for the registration data-entry screen, chosen by caseId. Any value from 0
 * to 3 is a callback; any other value sets up three observers on the key-state view model. Case 1
 * on resultState dismisses the progress dialog. Case 2 on userDataState requests a Play Integrity
 * token for the returned front-office response, using the Base64 of its id as the nonce, and hands
 * the result to a TokenSuccessListener. Case 3 on verdictState continues with handleResponse when
 * registration is allowed, or else shows an IntegrityVerdictDialog. Case 0 pops the back stack.
 */
package app.signing.ui;

import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import androidx.navigation.fragment.NavHostFragment;

import callbacks.Callback;

import com.google.android.gms.tasks.Task;
import com.google.android.material.button.MaterialButton;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import listeners.TokenSuccessListener;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.network.models.ErrorResponse;
import md.egov.elrivia.network.models.FrontOfficeResponse;
import md.egov.elrivia.network.models.IntegrityVerdict;


import app.auth.KeyStateViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class RegisterInputDataHandler extends Lambda implements Function1 {
    /**
     * 0 is back, 1 is error result, 2 is user data, 3 is verdict, and any other value is observer
     * setup.
     */
    public final int caseId;
    public final RegisterInputDataFragment fragment;

    public RegisterInputDataHandler(RegisterInputDataFragment registerInputDataFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = registerInputDataFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        RegisterInputDataFragment registerInputDataFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                MaterialButton materialButton = (MaterialButton) obj;
                H5.i.e("$this$null", materialButton);
                NavHostFragment.findNavController(registerInputDataFragment).popBackStack();
                return unit;
            case 1:
                ErrorResponse errorResponse = (ErrorResponse) obj;
                // progressDialog is a fragment field that must already be set. Here and in the
                // other dismissing branches, a null dialog leads to a throw.
                widgets.ProgressDialog progressDialog = registerInputDataFragment.progressDialog;
                if (progressDialog != null) {
                    progressDialog.dismiss();
                    return unit;
                }
                H5.i.j("progressDialog");
                throw null;
            case 2:
                FrontOfficeResponse frontOfficeResponse = (FrontOfficeResponse) obj;
                H5.i.e("it", frontOfficeResponse);
                String str = Build.PRODUCT;
                H5.i.d("PRODUCT", str);
                // Emulator builds skip the integrity token request
                if (StringsKt.contains(str, "sdk", false)) {
                    widgets.ProgressDialog progressDialog2 = registerInputDataFragment.progressDialog;
                    if (progressDialog2 != null) {
                        progressDialog2.dismiss();
                        // The dialog is dismissed before handleResponse, the same order as the
                        // allowed path in case 3. This path has no verdict step.
                        registerInputDataFragment.handleResponse(frontOfficeResponse);
                    } else {
                        H5.i.j("progressDialog");
                        throw null;
                    }
                } else {
                    try {
                        String id = frontOfficeResponse.getId();
                        H5.i.e("<this>", id);
                        // UTF-8 bytes are Base64-encoded without line breaks, so the nonce is one
                        // line. For example, the id "abc" becomes "YWJj".
                        byte[] bytes = id.getBytes(Charsets.UTF_8);
                        H5.i.d("getBytes(...)", bytes);
                        String encodeToString = Base64.encodeToString(bytes, Base64.NO_WRAP);
                        H5.i.d("encodeToString(...)", encodeToString);
                        IntegrityManager integrityManager = IntegrityManagerFactory.create(registerInputDataFragment.requireContext());
                        H5.i.d("create(...)", integrityManager);
                        // Only a success listener is attached. It receives the fragment together
                        // with this response, so the token can be matched to the response it was
                        // requested for.
                        Task<IntegrityTokenResponse> requestIntegrityToken = integrityManager.requestIntegrityToken(IntegrityTokenRequest.builder().setNonce(encodeToString).build());
                        H5.i.d("requestIntegrityToken(...)", requestIntegrityToken);
                        requestIntegrityToken.addOnSuccessListener(new TokenSuccessListener(registerInputDataFragment, 18, frontOfficeResponse));
                    } catch (Exception e) {
                        String string = registerInputDataFragment.getString(R.string.system_error);
                        H5.i.d("getString(...)", string);
                        ToastDialogFragment toastDialogFragment = new ToastDialogFragment();
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("success", false);
                        bundle.putString("closeBehavior", "None");
                        bundle.putString("Description", string);
                        toastDialogFragment.setArguments(bundle);
                        toastDialogFragment.show(registerInputDataFragment.getParentFragmentManager(), "dialogToast");
                    }
                }
                return unit;
            case 3:
                FrontOfficeResponse frontOfficeResponse2 = (FrontOfficeResponse) obj;
                H5.i.e("it", frontOfficeResponse2);
                widgets.ProgressDialog progressDialog3 = registerInputDataFragment.progressDialog;
                if (progressDialog3 != null) {
                    progressDialog3.dismiss();
                    // Any verdict other than AllowRegistration goes to the dialog, along with a
                    // Callback that holds the fragment and this response.
                    if (frontOfficeResponse2.getVerdict() == IntegrityVerdict.AllowRegistration) {
                        registerInputDataFragment.handleResponse(frontOfficeResponse2);
                    } else {
                        new IntegrityVerdictDialog(frontOfficeResponse2.getVerdict(), new Callback(registerInputDataFragment, 1, frontOfficeResponse2)).show(registerInputDataFragment.requireActivity().getSupportFragmentManager(), (String) null);
                    }
                    return unit;
                }
                H5.i.j("progressDialog");
                throw null;
            default:
                KeyStateViewModel keyStateViewModel = (KeyStateViewModel) obj;
                H5.i.e("$this$null", keyStateViewModel);
                // Each observer is a fresh handler bound to the same fragment, so one setup call
                // wires all three streams.
                registerInputDataFragment.observe(keyStateViewModel.resultState, new RegisterInputDataHandler(registerInputDataFragment, 1));
                registerInputDataFragment.observeEvent(keyStateViewModel.userDataState, new RegisterInputDataHandler(registerInputDataFragment, 2));
                registerInputDataFragment.observeEvent(keyStateViewModel.verdictState, new RegisterInputDataHandler(registerInputDataFragment, 3));
                return unit;
        }
    }
}
