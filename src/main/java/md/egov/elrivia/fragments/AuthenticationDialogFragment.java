/*
 * Shows an authentication request's description and verifies the code the user enters. setupViews
 * reads the fragment arguments and the stored auth type, builds the biometric prompt, and starts a
 * request fetch in the view model while a progress dialog is shown. verifyCode then branches on
 * the entered code and authType: a mismatch shows a toast, type 1 opens the biometric prompt, and
 * any other type posts a processing state to the shared status view model and navigates to the PIN
 * screen. showError closes the progress dialog. It handles a missing request by leaving the screen
 * and passes every other error to the base class.
 */
package md.egov.elrivia.fragments;


import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;


import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import androidx.navigation.fragment.NavHostFragment;

import widgets.ProgressDialog;
import androidx.biometric.BiometricPrompt;


import app.signing.ui.AuthBindingInflater;
import app.signing.ui.AuthFragmentCallback;
import app.signing.ui.AuthenticationCallback;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.FragmentProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.SigningBackPressedCallback;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.PinViewState;

import app.auth.AuthenticationRequestIdFetch;
import app.auth.AuthenticationViewModel;
import app.auth.StatusViewModel;

import java.nio.ByteBuffer;
import java.util.concurrent.Executor;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import md.egov.elrivia.R;
import md.egov.elrivia.databinding.AuthCodeBinding;
import md.egov.elrivia.network.MobiSignException;
import md.egov.elrivia.network.models.ErrorType;


import wrappers.SettingsHolder;

public final class AuthenticationDialogFragment extends BaseBindingFragment
        <AuthenticationViewModel, AuthCodeBinding> {

    public final AuthBindingInflater bindingInflater = AuthBindingInflater.INSTANCE;

    /**
     * Read from the "fromQR" argument; when true, setupViews hides the retry, submit and cancel
     * buttons and shows the scan button.
     */
    public boolean fromQR;
    public boolean back;

    public ProgressDialog progressDialog;

    /**
     * Decoded from the encrypted "auth_type" entry; 1 routes a correct code to the biometric
     * prompt, and it stays 0 when the entry is absent or cannot be read.
     */
    public int authType;
    /**
     * An empty value makes setupViews start a request fetch; it is set to "" in the constructor.
     */
    public String cachedRequestId;
    /**
     * The expected code in verifyCode; Intrinsics.areEqual also treats two nulls as equal.
     */
    public String codeArr;
    public String pendingCode;
    public String requestId;
    public String description;
    public String returnLink;
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public String challenge;
    public String twoCodeArr;
    public String threeCodeArr;
    /**
     * Both lazies use LazyThreadSafetyMode.NONE, which takes no lock, so they must only be read
     * from one thread, the main thread here.
     */
    public final Object viewModelLazy;
    public final Object statusViewModelLazy;

    public final AuthFragmentCallback fragmentCallbacks;

    /** AuthFragmentCallback's name for verifyCode. */
    public static final void checkCode(AuthenticationDialogFragment fragment, String code) {
        verifyCode(fragment, code);
    }

    public static final void verifyCode(AuthenticationDialogFragment fragment, String code) {

        if (!Intrinsics.areEqual(code, fragment.codeArr)) {
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.wrong_code), Toast.LENGTH_SHORT).show();
        } else if (fragment.authType == 1) {
            // biometricPrompt and promptInfo are created in setupViews, so verifyCode has to run
            // after it.
            BiometricPrompt biometricPrompt = fragment.biometricPrompt;
            BiometricPrompt.PromptInfo promptInfo = fragment.promptInfo;
            biometricPrompt.authenticate(promptInfo);

        } else {
            StatusViewModel statusViewModel = fragment.getStatusViewModel();
            // The processing state is posted before navigating, so whatever observes statusLive
            // already sees it when the PIN screen opens.
            statusViewModel.statusLive.setValue(
                    new PinViewState(
                            0,
                            2,
                            fragment.getString(R.string.processing),
                            ""
                    )
            );
            NavHostFragment.findNavController(fragment).navigate(R.id.action_global_pin, null, null);
        }
    }

    public AuthenticationDialogFragment() {
        // Nothing is created here; each view model is resolved on the first getValue call through
        // its getter.
        this.viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, new FragmentProvider(this, 1), 1)
        );
        this.statusViewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, new FragmentProvider(this, 0), 0)
        );
        cachedRequestId = "";
        returnLink = "";
        fragmentCallbacks = new AuthFragmentCallback(this, 9);
    }

    public final StatusViewModel getStatusViewModel() {
        return (StatusViewModel) ((Lazy) statusViewModelLazy).getValue();
    }

    @Override
    public final Function3 getBindingInflater() {

        return bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
        return fragmentCallbacks;
    }

    @Override
    public final void setupViews() {
        BaseBundle args = getArguments();
        // Each argument is read with a default, so a missing bundle gives fromQR false, returnLink
        // "" and back false.
        this.fromQR = args != null ? args.getBoolean("fromQR", false) : false;
        args = getArguments();
        String link = args != null ? args.getString("returnLink", "") : null;
        this.returnLink = link != null ? link : "";

        args = getArguments();
        this.back = args != null ? args.getBoolean("back", false) : false;
        // showError dismisses this dialog first, so it relies on setupViews having created it.
        this.progressDialog = new ProgressDialog(23, false);

        AuthCodeBinding binding = (AuthCodeBinding) this.getBinding();
        args = getArguments();
        String text;
        // Falls back to the default description when the bundle or its "Description" entry is
        // missing.
        if (args == null || (text = args.getString("Description")) == null) {
            text = this.getString(R.string.auth_default_description);
        }
        binding.descriptionText.setText(text);

        if (this.fromQR) {
            ((AuthCodeBinding) this.getBinding()).retryButton.setVisibility(View.GONE);
            ((AuthCodeBinding) this.getBinding()).submitButton.setVisibility(View.GONE);
            ((AuthCodeBinding) this.getBinding()).cancelButton.setVisibility(View.GONE);
            ((AuthCodeBinding) this.getBinding()).scanButton.setVisibility(View.VISIBLE);
        }

        try {
            SettingsHolder settings = ConfigHolder.config;
            // The stored bytes are read as a big-endian int; for example 00 00 00 01 yields 1 and
            // selects the biometric path. Fewer than four bytes throws, and the catch keeps the
            // previous authType.
            byte[] ba = ElriViaUtils.readEncrypted("auth_type");
            int type;
            if (ba != null) {
                this.getViewModel().getClass();
                ByteBuffer buffer = ByteBuffer.wrap(ba);
                type = buffer.getInt();
            } else {
                type = 0;
            }
            this.authType = type;
        } catch (Exception e) {
            e.printStackTrace();
        }

        String id;
        try {
            args = getArguments();
            id = args != null ? args.getString("RequestId") : null;
            // A missing "RequestId" throws here, and the catch substitutes a fixed fallback id so
            // setup can continue.
            Intrinsics.checkNotNull(id);
        } catch (Exception e) {
            e.printStackTrace();
            id = "00000-0000-00000-00000";
        }

        this.requestId = id;
        // Each of the five buttons gets an AuthFragmentCallback with its own index, 0 to 4, which
        // selects that button's action.
        ElriViaUtils.setOnClickAction(((AuthCodeBinding) this.getBinding()).closeButton, new AuthFragmentCallback(this, 0));
        ElriViaUtils.setOnClickAction(((AuthCodeBinding) this.getBinding()).retryButton, new AuthFragmentCallback(this, 1));
        ElriViaUtils.setOnClickAction(((AuthCodeBinding) this.getBinding()).submitButton, new AuthFragmentCallback(this, 2));
        ElriViaUtils.setOnClickAction(((AuthCodeBinding) this.getBinding()).cancelButton, new AuthFragmentCallback(this, 3));
        ElriViaUtils.setOnClickAction(((AuthCodeBinding) this.getBinding()).scanButton, new AuthFragmentCallback(this, 4));

        // The main executor delivers biometric callbacks on the UI thread, where the views and
        // navigation can be touched.
        Executor executor = ContextCompat.getMainExecutor(this.requireActivity());
        this.biometricPrompt = new BiometricPrompt(this, executor, new AuthenticationCallback(this, 0));
        BiometricPrompt.PromptInfo.Builder builder = new BiometricPrompt.PromptInfo.Builder();
        builder.setTitle(this.getString(R.string.biometric_prompt_title));
        builder.setSubtitle(this.getString(R.string.biometric_prompt_subtitle));
        builder.setDescription(this.getString(R.string.biometric_prompt_description));
        builder.setNegativeButtonText(this.getString(R.string.biometric_cancel));
        this.promptInfo = builder.build();
        // The progress dialog stays open until it is dismissed elsewhere, for example by
        // showError.
        if (this.cachedRequestId.length() == 0) {
            ProgressDialog dialog = this.getProgressDialog();
            Context context = this.getContext();
            String message = this.getString(R.string.progress_checking_data);
            dialog.show(context, message);
            AuthenticationViewModel vm = this.getViewModel();
            String currentRequestId = this.requestId;
            vm.launchInScope(new AuthenticationRequestIdFetch(currentRequestId, vm, null));
        }

        // Because the callback is tied to the view lifecycle owner, it is removed when the view is
        // destroyed and is not registered twice when the view is recreated.
        this.requireActivity().getOnBackPressedDispatcher().addCallback(this.getViewLifecycleOwner(), new SigningBackPressedCallback(3, this, false));
    }

    @Override
    public final void showError(Throwable e) {
        this.getProgressDialog().dismiss();
        if (e instanceof MobiSignException) {
            MobiSignException exception = (MobiSignException) e;
            // For a request that no longer exists, the screen is popped and a long toast is shown
            // instead of the base error handling.
            if (exception.errorType == ErrorType.RequestNotFound) {
                NavHostFragment.findNavController(this).popBackStack();
                String message = this.getString(R.string.error_request_not_found);
                Toast.makeText(this.requireActivity(), message, Toast.LENGTH_LONG).show();
                return;
            }
        }

        super.showError(e);
    }

    public final ProgressDialog getProgressDialog() {
        return this.progressDialog;
    }

    @Override
    public final AuthenticationViewModel getViewModel() {
        return (AuthenticationViewModel) ((Lazy) this.viewModelLazy).getValue();
    }
}
