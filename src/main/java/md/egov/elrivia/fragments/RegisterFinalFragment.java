/*
 * Runs the key step of registration: it reads the PIN from the arguments, shows the step header
 * and a progress layout, then either opens a strong-biometric prompt or registers the PIN
 * directly. setupViews builds the prompt and its AuthCallback, which is given that PIN, so
 * authentication can only start after setupViews has run. When biometrics are usable but the
 * platform permission is not granted, the request goes through permissionLauncher, which the
 * constructor registers. Without usable strong biometrics, the view model's registerPin is called
 * with false and no prompt is shown.
 */
package md.egov.elrivia.fragments;

import results.ResultHandler;


import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import androidx.activity.result.ActivityResultLauncher;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;
import android.os.Build;
import android.view.View;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import databinding.RegisterFinalBinding;

import app.signing.ui.AuthCallback;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.RegisterFinalBindingInflater;
import app.signing.ui.RegisterFinalHandler;

import app.auth.RegistrationViewModel;

import app.elrivia.util.ElriViaUtils;

import java.util.concurrent.Executor;

import md.egov.elrivia.activities.MainActivity;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import md.egov.elrivia.R;

public final class RegisterFinalFragment extends BaseBindingFragment<RegistrationViewModel, RegisterFinalBinding> {

    /**
     * Holds a kotlin Lazy created with thread-safety mode NONE, so it must be read from one thread
     * only; getViewModel casts and unwraps it.
     */
    public final Object viewModel;
    public final RegisterFinalBindingInflater bindingInflater;
    /**
     * Registered in the constructor because registerForActivityResult must be called before the
     * fragment is created; setupViews only launches it.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    public MainActivity baseActivity;
    /**
     * Both this and promptInfo are assigned in setupViews and read back in the permission-granted
     * branch; reading either before that throws UninitializedPropertyAccessException.
     */
    public BiometricPrompt biometricPrompt;
    public BiometricPrompt.PromptInfo promptInfo;
    public final RegisterFinalHandler errorHandler;

    public RegisterFinalFragment() {
        FragmentValueProvider factory = new FragmentValueProvider(this, 5);
        this.viewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, factory, 13));
        this.bindingInflater = RegisterFinalBindingInflater.inflater;
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new ResultHandler(28, this));
        this.errorHandler = new RegisterFinalHandler(this, 2);
    }

    @Override
    public final Function3 getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
        return errorHandler;
    }

    @Override
    public final void setupViews() {
        BaseBundle args = getArguments();
        // String.valueOf turns a missing argument into the text "null", so pin1 is never a null
        // reference; with no arguments or no pin1 key, that text is what AuthCallback and
        // registerPin receive.
        String pin1 = String.valueOf(args != null ? args.getString("pin1") : null);

        baseActivity = (MainActivity) requireActivity();
        String step3Title = getString(R.string.step_keys_title);
        Intrinsics.checkNotNullExpressionValue(step3Title, "getString(...)");
        String step3Subtitle = getString(R.string.step_keys_text);
        Intrinsics.checkNotNullExpressionValue(step3Subtitle, "getString(...)");
        // Passes the keys step title and text with progress value 75.
        baseActivity.updateProgress(step3Title, step3Subtitle, 75.0f);

        ((RegisterFinalBinding) getBinding()).progressLayout.setVisibility(View.GONE);
        ((RegisterFinalBinding) getBinding()).retryButton.setVisibility(View.GONE);
        ((RegisterFinalBinding) getBinding()).errorText.setVisibility(View.GONE);
        ((RegisterFinalBinding) getBinding()).successIcon.setVisibility(View.GONE);
        ((RegisterFinalBinding) getBinding()).errorIcon.setVisibility(View.GONE);
        ((RegisterFinalBinding) getBinding()).successText.setVisibility(View.GONE);

        ((RegisterFinalBinding) getBinding()).progressLayout.setVisibility(View.VISIBLE);
        // BiometricPrompt delivers its callbacks on this executor, so AuthCallback runs on the
        // main thread and may touch views.
        Executor mainExecutor = ContextCompat.getMainExecutor(requireActivity());
        Intrinsics.checkNotNullExpressionValue(mainExecutor, "getMainExecutor(...)");

        AuthCallback authCallback = new AuthCallback(this, pin1);
        biometricPrompt = new BiometricPrompt(this, mainExecutor, authCallback);

        BiometricPrompt.PromptInfo.Builder promptInfoBuilder = new BiometricPrompt.PromptInfo.Builder();
        promptInfoBuilder.setTitle(getString(R.string.biometric_prompt_title));
        promptInfoBuilder.setSubtitle(getString(R.string.biometric_prompt_subtitle));
        promptInfoBuilder.setNegativeButtonText(getString(R.string.biometric_prompt_description));
        promptInfoBuilder.setDescription(getString(R.string.biometric_cancel));
        promptInfo = promptInfoBuilder.build();

        RegisterFinalHandler skipClickAction = new RegisterFinalHandler(this, 0);
        ElriViaUtils.setClickListener(((RegisterFinalBinding) getBinding()).skipButton, skipClickAction);

        // Only BIOMETRIC_STRONG counts; any other status, such as no hardware or nothing enrolled,
        // falls through to registering the PIN without a prompt.
        boolean canAuthenticate = BiometricManager.from(requireContext()).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == BiometricManager.BIOMETRIC_SUCCESS;

        // Authenticate right away when the permission is granted, otherwise ask for it first
        if (canAuthenticate) {
            Context context = requireContext();
            // USE_BIOMETRIC exists from API 28 (P) on, older releases use USE_FINGERPRINT; the
            // same rule picks the permission both for the check and for the request below.
            int sdkVersion = Build.VERSION.SDK_INT;
            String permission = "android.permission.USE_FINGERPRINT";
            if (sdkVersion >= Build.VERSION_CODES.P) {
                permission = "android.permission.USE_BIOMETRIC";
            }

            if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
                BiometricPrompt localBiometricPrompt = biometricPrompt;
                if (localBiometricPrompt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("biometricPrompt");
                    throw null;
                }
                BiometricPrompt.PromptInfo localPromptInfo = promptInfo;
                if (localPromptInfo == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("promptInfo");
                    throw null;
                }
                // The outcome arrives in authCallback on the main executor, not here.
                localBiometricPrompt.authenticate(localPromptInfo);
            } else {
                String permissionToRequest = "android.permission.USE_FINGERPRINT";
                if (sdkVersion >= Build.VERSION_CODES.P) {
                    permissionToRequest = "android.permission.USE_BIOMETRIC";
                }
                // The grant result goes to the ResultHandler passed at registration; nothing else
                // happens in this method until then.
                permissionLauncher.launch(permissionToRequest);
            }
        } else {
            getViewModel().registerPin(pin1, false);
        }
    }

    @Override
    public final RegistrationViewModel getViewModel() {
        // The first call runs the ProviderFactory and caches the view model; later calls return
        // the same instance.
        return (RegistrationViewModel) ((Lazy) viewModel).getValue();
    }
}
