/*
 * Collects name, phone and e-mail for registration and reacts to the server's answer. setupViews
 * builds a phone number parser from metadata bundled in the assets, reads the registration method
 * from the arguments, clears the three inputs, shows the data step and wires the close and next
 * buttons and a watcher per field. handleResponse stores the returned registration id and the
 * decoded challenge, then routes by method: 14 goes to a screen given a URL built from the
 * response code, and any other value goes to registerFinalFragment with the code and an optional
 * description. isValidPhoneNumber needs phoneUtil, so it must not run before setupViews.
 */
package md.egov.elrivia.fragments;

import localization.LocaleHelper;

import widgets.ProgressDialog;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.WebView;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import databinding.RegisterInputDataBinding;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;
import io.michaelrocks.libphonenumber.android.Phonenumber;
import io.michaelrocks.libphonenumber.android.metadata.source.AssetsMetadataLoader;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ErrorClearingWatcher;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.RegisterInputDataInflater;
import app.signing.ui.RegisterInputDataHandler;

import app.handlers.ClickListener;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.HashCodec;

import app.auth.KeyStateViewModel;
import app.auth.ScopedViewModel;

import app.phone.PhoneMetadataRegistry;

import java.util.Locale;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.network.models.FrontOfficeResponse;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;


public final class RegisterInputDataFragment extends BaseBindingFragment<KeyStateViewModel, RegisterInputDataBinding> {
    public final RegisterInputDataInflater bindingInflater = RegisterInputDataInflater.INSTANCE;
    public final Object viewModelLazy;
    /**
     * Its pending flag decides whether handleResponse applies the selected language before
     * navigating; a new one is created on each setupViews.
     */
    public LocaleHelper helper;
    public MainActivity baseActivity;
    public PhoneNumberUtil phoneUtil;
    /**
     * Starts at -1 and is replaced in setupViews: null when there are no arguments, 0 when the key
     * is absent since getInt defaults to 0. Only 12 and 14 change what handleResponse does.
     */
    public Integer method;
    /**
     * Created in setupViews; showError dismisses it, so an error reported before setupViews throws
     * UninitializedPropertyAccessException.
     */
    public ProgressDialog progressDialog;
    public final RegisterInputDataHandler textWatcherListener;

    public RegisterInputDataFragment() {
        FragmentValueProvider factory = new FragmentValueProvider(this, 6);
        // Lazy with thread-safety mode NONE: it is not synchronized, so it must be read from one
        // thread only.
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, factory, 14));
        this.method = -1;
        this.textWatcherListener = new RegisterInputDataHandler(this, 4);
    }

    @Override
    public final Function3 getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
        return textWatcherListener;
    }

    @Override
    public final ScopedViewModel getViewModel() {
        return (KeyStateViewModel) ((Lazy) viewModelLazy).getValue();
    }

    @Override
    public final void setupViews() {
        helper = new LocaleHelper(requireContext());
        Context context = requireContext();
        // The parser's metadata is read from the app's assets through the libphonenumber Android
        // loader, and a new PhoneNumberUtil is built each time the view is set up.
        AssetsMetadataLoader assetSource = new AssetsMetadataLoader(context.getAssets());
        PhoneMetadataRegistry metadataRegistry = new PhoneMetadataRegistry(assetSource);
        this.phoneUtil = PhoneNumberUtil.createInstance(metadataRegistry.metadataLoader);

        baseActivity = (MainActivity) requireActivity();
        BaseBundle args = getArguments();
        method = args != null ? args.getInt("method") : null;

        String deviceName = Settings.Global.getString(requireContext().getContentResolver(), "device_name");
        Intrinsics.checkNotNullExpressionValue(deviceName, "getString(...)");

        progressDialog = new ProgressDialog(23, false);
        BaseBundle args2 = getArguments();
        if (args2 != null) {
            args2.getString("registrationCode");
        }

        ((RegisterInputDataBinding) getBinding()).nameInput.setText("");
        ((RegisterInputDataBinding) getBinding()).phoneInput.setText("");
        ((RegisterInputDataBinding) getBinding()).emailInput.setText("");

        MainActivity activity = baseActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        // Shows the activity's progress indicator; only the method-14 path of handleResponse hides
        // it again.
        activity.setProgressVisible(true);
        MainActivity progressActivity = baseActivity;
        if (progressActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
            throw null;
        }
        String stepTitle = getString(R.string.step_data_title);
        Intrinsics.checkNotNullExpressionValue(stepTitle, "getString(...)");
        String stepSubtitle = getString(R.string.step_data_text);
        Intrinsics.checkNotNullExpressionValue(stepSubtitle, "getString(...)");
        // Progress value 15 for the data step, below the 75 that RegisterFinalFragment passes for
        // the keys step.
        progressActivity.updateProgress(stepTitle, stepSubtitle, 15f);

        ClickListener closeClickListener = new ClickListener(3, this);
        ((RegisterInputDataBinding) getBinding()).closeButton.setOnClickListener(closeClickListener);

        // Index 0 of RegisterInputDataHandler serves the next button; index 4 is the instance
        // returned by getCallbacks.
        RegisterInputDataHandler nextClickHandler = new RegisterInputDataHandler(this, 0);
        ElriViaUtils.setClickListener(((RegisterInputDataBinding) getBinding()).nextButton, nextClickHandler);

        ((RegisterInputDataBinding) getBinding()).nameInput.addTextChangedListener(new ErrorClearingWatcher(this, 0));
        ((RegisterInputDataBinding) getBinding()).phoneInput.addTextChangedListener(new ErrorClearingWatcher(this, 1));
        ((RegisterInputDataBinding) getBinding()).emailInput.addTextChangedListener(new ErrorClearingWatcher(this, 2));
    }

    @Override
    public final void showError(Throwable throwable) {
        // Dismisses the progress dialog before the base class reports the error, so the dialog is
        // not left over the error display.
        Intrinsics.checkNotNullParameter(throwable, "throwable");
        ProgressDialog dialog = progressDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
            throw null;
        }
        dialog.dismiss();
        super.showError(throwable);
    }

    /**
     * Called with a successful FrontOfficeResponse. Both branches save the registration id in
     * preferences and store the Base64-decoded challenge encrypted under registration_challenge
     * before navigating.
     */
    public final void handleResponse(FrontOfficeResponse response) {
        Integer m = method;
        // Example: method 14 takes this branch; 12, 0, -1 or null fall through to the default path
        // below.
        if (m != null && m == 14) {
            // The response code is appended as the value of the code query parameter.
            String url = "https://signing.example/register?code=" + response.getCode();
            SharedPreferences.Editor editor = ConfigHolder.config.getPreferences().edit();
            editor.putString("registrationId", response.getId());
            // apply writes to disk asynchronously, but the in-memory preferences already hold the
            // id when navigation follows.
            editor.apply();
            String challenge = response.getChallenge();
            // decodeBase64 turns the challenge text into raw bytes; storeEncrypted keeps them
            // under a key that both branches share.
            byte[] decoded = HashCodec.decodeBase64(challenge);
            ElriViaUtils.storeEncrypted(decoded, "registration_challenge");

            Bundle args2 = BundleKt.bundleOf(new Pair("url", url));
            LocaleHelper helper = this.helper;
            if (helper == null) {
                Intrinsics.throwUninitializedPropertyAccessException("helper");
                throw null;
            }
            // Runs at most once per helper: pending is cleared first, so a second response does
            // not apply the locale again.
            if (helper.pending) {
                helper.pending = false;
                Context context = (Context) helper.context;
                // A WebView is created and destroyed before the default locale is set, so its
                // initialisation runs ahead of the locale change.
                new WebView(context).destroy();

                // Lowercases with Locale.ROOT so the result does not depend on the current default
                // locale, which is about to change.
                String lang = ElriViaUtils.getSelectedLanguage().toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lang, "toLowerCase(...)");
                Locale locale = new Locale(lang);

                Locale.setDefault(locale);
                Resources res = context.getResources();
                Intrinsics.checkNotNullExpressionValue(res, "getResources(...)");
                Configuration config = res.getConfiguration();
                Intrinsics.checkNotNullExpressionValue(config, "getConfiguration(...)");
                config.setLocale(locale);
                context.createConfigurationContext(config);
            }

            NavHostFragment.findNavController(this).navigate(R.id.registerOrChangePinOvirAppFragment, args2, null);
            MainActivity activity = this.baseActivity;
            if (activity == null) {
                Intrinsics.throwUninitializedPropertyAccessException("baseActivity");
                throw null;
            }
            // Hides the progress indicator that setupViews made visible; the default branch below
            // leaves it visible.
            activity.setProgressVisible(false);
            return;
        }

        SharedPreferences.Editor editor = ConfigHolder.config.getPreferences().edit();
        editor.putString("registrationId", response.getId());
        // Only this branch marks the user as complete; method 14 stores the id but not this flag.
        editor.putBoolean("UserComplete", true);
        editor.apply();
        String challenge = response.getChallenge();
        byte[] decoded = HashCodec.decodeBase64(challenge);
        ElriViaUtils.storeEncrypted(decoded, "registration_challenge");

        String description = null;
        Integer m2 = method;
        // With method 12 the next screen gets the office description text; for any other method
        // the bundle carries a null description.
        if (m2 != null && m2 == 12) {
            description = getString(R.string.registration_office_description);
        }

        Bundle args = BundleKt.bundleOf(
                new Pair("registrationCode", response.getCode()),
                new Pair("description", description)
        );
        NavHostFragment.findNavController(this).navigate(R.id.registerFinalFragment, args, null);
    }

    /**
     * Returns false for an empty string and for any input the parser rejects; parse errors are
     * printed and swallowed instead of thrown.
     */
    public final boolean isValidPhoneNumber(String phone) {
        if (phone.length() > 0) {
            try {
                // Parse, format and parse again before validating the number
                PhoneNumberUtil util = phoneUtil;
                if (util == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneUtil");
                    throw null;
                }
                // "MD" is the default region, so a number without a leading + is read in that
                // region's numbering plan, while one with + uses its own country code.
                Phonenumber.PhoneNumber parsed = util.parse(phone, "MD");
                PhoneNumberUtil formatUtil = phoneUtil;
                if (formatUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneUtil");
                    throw null;
                }
                // Formatting to E.164 and parsing again gives a canonical +country form, and
                // validity is checked on that reparsed copy.
                String formatted = formatUtil.format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164);
                PhoneNumberUtil reparseUtil = phoneUtil;
                if (reparseUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneUtil");
                    throw null;
                }
                Phonenumber.PhoneNumber reparsed = reparseUtil.parse(formatted, "MD");
                PhoneNumberUtil validateUtil = phoneUtil;
                if (validateUtil == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("phoneUtil");
                    throw null;
                }
                return validateUtil.isValidNumber(reparsed);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

}
