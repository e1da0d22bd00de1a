/*
 * Starts device registration or handles an incoming QR or app link, depending on what the fragment
 * was opened with. setupViews reads the system device name and ANDROID_ID and then takes the first
 * matching branch: a RegistrationCode argument goes to PIN setup, a QRRegistrationCode argument is
 * checked against the stored registration, renew launches a renewal, and otherwise the activity's
 * intent data is parsed as a link. A valid link from a registered device uses the cached client
 * config for "sign" or "auth", or fetches the config when none is cached or it has expired.
 * onViewCreated reads deviceName after super.onViewCreated, so setupViews must have set it by
 * then. showError turns a duplicate device name into a field error and sends every other failure
 * to the registration error screen.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import H5.i;


import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import clickactions.ClickAction;

import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ProviderFactory;
import app.signing.ui.RegisterDeviceBindingInflater;
import app.signing.ui.RegisterDeviceCallback;
import app.signing.ui.RegisterDeviceContextProvider;
import app.signing.ui.ToastDialogFragment;
import app.signing.ui.UrlCacheMapType;

import databinding.RegisterDeviceBinding;

import widgets.ProgressDialog;

import formactions.SubmitAction;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import app.elrivia.util.PinViewState;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.regex.Pattern;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.network.MobiSignException;
import md.egov.elrivia.network.NetworkModule;
import md.egov.elrivia.network.models.ErrorType;
import md.egov.elrivia.network.models.InvokeClientRequest;
import md.egov.elrivia.network.models.RegistrationDataModel;
import md.egov.elrivia.network.models.UrlCacheModel;

import wrappers.SettingsHolder;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;
import kotlin.text.StringsKt;


import app.auth.FetchConfigNotifyCoroutine;
import app.auth.InvokeClientViaRepositoryCoroutine;
import viewmodels.RenewCoroutine;
import app.auth.SignRequestViewModel;
import app.auth.StatusViewModel;
import androidx.fragment.app.FragmentManager;
import com.google.gson.Gson;
import kotlin.text.Charsets;

public final class RegisterDeviceFragment extends BaseBindingFragment<SignRequestViewModel, RegisterDeviceBinding> {

    // --- Fields ---
    public final RegisterDeviceBindingInflater stateKey;
    /**
     * Lazily created SignRequestViewModel, returned by getViewModel and used for renewal, config
     * fetches and client invocation.
     */
    public final Object viewModelLazy;
    /**
     * Lazily created StatusViewModel, returned by getDeviceViewModel.
     */
    public final Object settingsViewModelLazy;
    public final RegisterDeviceCallback viewModelFactory;
    /**
     * System device name, pre-filled into the name input.
     */
    public String deviceName;
    public String deviceId;
    public ProgressDialog progressDialog;
    /**
     * Comes from the QRRegistrationCode argument or the link's "code" parameter.
     */
    public String qrRegistrationCode;
    /**
     * Compared with the stored "registrationId" preference in the QR branch; a link's "id"
     * parameter can overwrite it.
     */
    public String registrationId = "";
    /**
     * The link path with "/qr/" removed; for example, "/qr/sign" gives "sign".
     */
    public String qrAction = "";
    /**
     * The link's "request" parameter, sent inside InvokeClientRequest.
     */
    public String requestType = "";
    /**
     * The link's "client" parameter, used as the key into the cached clientIds map and for config
     * fetches.
     */
    public String clientId = "";
    public String pendingValue = "";

    public RegisterDeviceFragment() {
        this.stateKey = RegisterDeviceBindingInflater.inflater;
        RegisterDeviceContextProvider contextProvider = new RegisterDeviceContextProvider(this, 1);
        this.viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, contextProvider, 11));
        RegisterDeviceContextProvider contextProvider2 = new RegisterDeviceContextProvider(this, 0);
        this.settingsViewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, contextProvider2, 10));
        this.viewModelFactory = new RegisterDeviceCallback(this, 6);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        i.e("view", view);
        super.onViewCreated(view, bundle);
        RegisterDeviceBinding binding = (RegisterDeviceBinding) getBinding();
        TextInputEditText deviceNameInput = binding.deviceNameInput;
        // Focus, text and then cursor: the selection needs the text already set, or the end index
        // would lie past the content.
        deviceNameInput.requestFocus();
        String string = this.deviceName;
        if (string == null) {
            i.j("deviceName");
            throw null;
        }
        deviceNameInput.setText(string);

        String string2 = this.deviceName;
        if (string2 == null) {
            i.j("deviceName");
            throw null;
        }
        // The cursor goes after the last character; for example, "Pixel 7" puts it at 7.
        deviceNameInput.setSelection(string2.length());

        SubmitAction submitAction = new SubmitAction(binding, view, this, 2);
        ElriViaUtils.setOnClickAction(binding.submitButton, submitAction);

        ClickAction clickAction = new ClickAction(view, 6, this);
        ElriViaUtils.setOnClickAction(binding.qrButton, clickAction);
    }

    @Override
    public final Function3 getBindingInflater() {
        return stateKey;
    }

    @Override
    public final Function1 getCallbacks() {
        return viewModelFactory;
    }

    @Override
    public final void setupViews() {
        String string;
        String string2;

        ContentResolver cr = requireActivity().getContentResolver();
        // Global "device_name" is the user-visible device name from system settings.
        string = android.provider.Settings.Global.getString(cr, "device_name");
        i.d("getString(...)", string);
        deviceName = string;

        ContentResolver cr2 = requireActivity().getContentResolver();
        // "android_id" is the ANDROID_ID from secure settings.
        string2 = android.provider.Settings.Secure.getString(cr2, "android_id");
        i.d("getString(...)", string2);
        deviceId = string2;

        // Created before any branch, so the link branch and showError can show or dismiss it.
        this.progressDialog = new ProgressDialog(23, false);
        Log.i("RegisterDeviceFragment", "handleIntent() ");

        BaseBundle bundle = getArguments();
        String regCode = bundle != null ? bundle.getString("RegistrationCode") : null;
        BaseBundle bundle2 = getArguments();
        // Null when there are no arguments, so the renew branch below compares it with TRUE rather
        // than unboxing it.
        Boolean renew = bundle2 != null ? Boolean.valueOf(bundle2.getBoolean("renew")) : null;
        BaseBundle bundle3 = getArguments();
        // A missing QRRegistrationCode stays null, so renewal and links reach their branches below;
        // String.valueOf turns a missing registrationId into the text "null".
        this.qrRegistrationCode = bundle3 != null ? bundle3.getString("QRRegistrationCode") : null;
        BaseBundle bundle4 = getArguments();
        this.registrationId = String.valueOf(bundle4 != null ? bundle4.getString("registrationId") : null);

        // Only the first matching branch runs. A RegistrationCode wins over a QR code, renew and
        // link data.
        if (regCode != null) {
            ((MainActivity) requireActivity()).setProgressVisible(true);
            String string3 = getString(R.string.step_device_title);
            i.d("getString(...)", string3);
            String string4 = getString(R.string.step_device_text);
            i.d("getString(...)", string4);
            ((MainActivity) requireActivity()).updateProgress(string3, string4, 30.0f);

            StatusViewModel deviceViewModel = getDeviceViewModel();
            String string5 = getString(R.string.new_pin_title);
            i.d("getString(...)", string5);
            PinViewState state = new PinViewState(1, 0, string5, "");
            // The state is set on statusLive before navigating to the PIN screen.
            deviceViewModel.statusLive.setValue(state);

            NavHostFragment.findNavController(this).navigate(R.id.action_registerDeviceFragment_to_pinSetFragment, null, null);
        } else if (qrRegistrationCode != null) {
            // "UserComplete" defaults to false and "registrationId" to "", so a fresh install
            // always fails this check.
            boolean hasConfig = ConfigHolder.config.getPreferences().getBoolean("UserComplete", false);
            String prefStr = ConfigHolder.config.getPreferences().getString("registrationId", "");
            if (prefStr == null) prefStr = "";

            // A mismatch goes to the error screen, and a match does nothing further here. For
            // example, stored "abc" and an argument-less registrationId of "null" differ, so the
            // error screen opens.
            if (!hasConfig || !prefStr.equals(registrationId)) {
                Pair errPair = new Pair("error", getString(R.string.registration_mismatch));
                Bundle errBundle = BundleKt.bundleOf(new Pair[]{errPair});
                NavHostFragment.findNavController(this).navigate(R.id.action_registerDeviceFragment_to_registerErrorFragment, errBundle, null);
            }
        } else if (i.a(renew, Boolean.TRUE)) {
            // Taken once: the view made again after the renewal's signature goes on to the PIN, not to another renewal.
            bundle2.remove("renew");
            SignRequestViewModel vm = getViewModel();
            vm.getClass();
            vm.launchInScope(new RenewCoroutine(vm, null));
        } else if (requireActivity().getIntent().getData() != null) {
            ProgressDialog pd = progressDialog;
            if (pd == null) {
                i.j("progressDialog");
                throw null;
            }
            Context ctx = getContext();
            String string6 = getString(R.string.progress_checking_data);
            i.d("getString(...)", string6);
            // Shown before parsing. The coroutine branches below return with it still showing, and
            // every other path dismisses it.
            pd.show(ctx, string6);

            Throwable throwable;
            try {
                Uri intentData = requireActivity().getIntent().getData();
                boolean valid = true;
                if (intentData != null) {
                    String path = intentData.getPath();
                    String strippedPath = null;
                    if (path != null) {
                        // A path without "/qr/" is kept whole; for example, "/sign" stays "/sign"
                        // and then matches no action.
                        strippedPath = StringsKt.replace(path, "/qr/", "", false);
                    }
                    qrAction = strippedPath != null ? strippedPath : "";

                    // With no query parameters the loop does not run, and valid stays true.
                    for (String paramName : intentData.getQueryParameterNames()) {
                        String queryParam = intentData.getQueryParameter(paramName);
                        if (paramName != null) {
                            // Each case compares the name's hash and then confirms it with equals,
                            // so an unknown name sets no field but still faces the UUID check.
                            switch (paramName.hashCode()) {
                                case 3015911:
                                    if (!paramName.equals("back")) break;
                                    intentData.getBooleanQueryParameter(paramName, false);
                                    break;
                                case 3059181:
                                    if (!paramName.equals("code")) break;
                                    // A parameter that has no value is stored as "" rather than
                                    // null.
                                    qrRegistrationCode = queryParam != null ? queryParam : "";
                                    break;
                                case 3355:
                                    if (!paramName.equals("id")) break;
                                    registrationId = queryParam != null ? queryParam : "";
                                    break;
                                case 1095692943:
                                    if (!paramName.equals("request")) break;
                                    requestType = queryParam != null ? queryParam : "";
                                    break;
                                case -1357712437:
                                    if (!paramName.equals("client")) break;
                                    clientId = queryParam != null ? queryParam : "";
                                    break;
                            }
                        }

                        // "back" and "code" are exempt from the UUID check.
                        if (i.a(paramName, "back") || i.a(paramName, "code")) {
                            continue;
                        }

                        // every other parameter is expected to hold a UUID
                        boolean uuidMatch = false;
                        // A missing or empty value leaves uuidMatch false.
                        if (queryParam != null && queryParam.length() != 0) {
                            // Accepts 32 hex digits with optional hyphens between the groups and
                            // an optional leading "{" or "(" and trailing ")" or "}". For example,
                            // "123e4567-e89b-12d3-a456-426614174000" and
                            // "123e4567e89b12d3a456426614174000" both match.
                            Pattern uuidPattern = Pattern.compile("^[{(]?[0-9A-Fa-f]{8}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{12}[)}]?$");
                            i.d("compile(...)", uuidPattern);
                            uuidMatch = uuidPattern.matcher(queryParam).matches();
                        }
                        // One parameter that is not a UUID makes the whole link invalid.
                        valid = valid && uuidMatch;
                    }
                }

                if (valid) {
                    // Stored registration data; null means this device has not completed
                    // registration.
                    RegistrationDataModel regData = ElriViaUtils.getRegistrationData();
                    // An unregistered device opening a "register" link starts an activity carrying
                    // the code and registration id, and then falls through to the dismissal below.
                    if (regData == null && i.a(qrAction, "register")) {
                        Intent intent = new Intent();
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.putExtra("QRRegistrationCode", qrRegistrationCode);
                        intent.putExtra("registrationId", registrationId);
                        startActivity(intent);
                    }

                    // A registered device with any non-register action goes through the client
                    // config cache and returns from inside this block.
                    if (regData != null && !i.a(qrAction, "register")) {
                        // "clientIds" holds JSON for a map from client id to UrlCacheModel; a null
                        // or empty string means nothing is cached.
                        String cacheJson = ConfigHolder.config.getPreferences().getString("clientIds", "");
                        i.b(cacheJson);

                        if (cacheJson.length() > 0) {
                            Type mapType = new UrlCacheMapType().getType();
                            i.d("getType(...)", mapType);
                            Gson gson = NetworkModule.getGson();
                            gson.getClass();
                            // Parsed with the map type from UrlCacheMapType, so the values come
                            // back as UrlCacheModel.
                            Object fromJsonResult = gson.fromJson(cacheJson, TypeToken.get(mapType));
                            i.d("fromJson(...)", fromJsonResult);
                            HashMap cacheMap = (HashMap) fromJsonResult;

                            // A client id that is absent from the map gives null and leads to a
                            // config fetch.
                            UrlCacheModel cachedConfig = (UrlCacheModel) cacheMap.get(clientId);
                            Calendar now = Calendar.getInstance();
                            if (cachedConfig != null) {
                                // The entry is stale once now passes its expiry. For example, an
                                // expiry of 10:00 checked at 10:05 triggers a fetch instead of an
                                // invocation.
                                if (now.getTimeInMillis() > cachedConfig.getExpire().getTimeInMillis()) {
                                    SignRequestViewModel vm2 = getViewModel();
                                    String cId = clientId;
                                    vm2.getClass();
                                    i.e("client", cId);
                                    vm2.launchInScope(new FetchConfigNotifyCoroutine(cId, vm2, null));
                                } else {
                                    String action = qrAction;
                                    String url;
                                    ArrayList<String> keys;
                                    // Only "sign" and "auth" invoke the client. Any other action
                                    // with a fresh cached config only dismisses the progress dialog.
                                    if (i.a(action, "sign")) {
                                        // "sign" and "auth" differ only in the URL they take from
                                        // the cached config; both send the cached public keys.
                                        url = cachedConfig.getSignatureRequestUrl();
                                        i.b(url);
                                        keys = cachedConfig.getPubKeys();
                                        i.b(keys);
                                        invokeClient(url, requestType, keys);
                                    } else if (i.a(action, "auth")) {
                                        url = cachedConfig.getAuthenticationRequestUrl();
                                        i.b(url);
                                        keys = cachedConfig.getPubKeys();
                                        i.b(keys);
                                        invokeClient(url, requestType, keys);
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                }
                            } else {
                                SignRequestViewModel vm3 = getViewModel();
                                String cId = clientId;
                                vm3.getClass();
                                i.e("client", cId);
                                vm3.launchInScope(new FetchConfigNotifyCoroutine(cId, vm3, null));
                            }
                        } else {
                            SignRequestViewModel vm4 = getViewModel();
                            String cId2 = clientId;
                            vm4.getClass();
                            i.e("client", cId2);
                            vm4.launchInScope(new FetchConfigNotifyCoroutine(cId2, vm4, null));
                            return;
                        }
                        return;
                    }

                    // Reached when the device is unregistered, or when a registered device opens a
                    // "register" link.
                    ProgressDialog pd4 = progressDialog;
                    if (pd4 == null) {
                        i.j("progressDialog");
                        throw null;
                    }
                    pd4.dismiss();
                    // The toast appears for any action except "register". For example, an
                    // unregistered device opening "/qr/sign" gets the not-registered message.
                    if (!i.a(qrAction, "register")) {
                        Context ctx2 = requireActivity();
                        Toast.makeText(ctx2, getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Any parameter that failed the UUID check lands here; the dialog pops the
                    // back stack when closed.
                    ProgressDialog pd5 = progressDialog;
                    if (pd5 == null) {
                        i.j("progressDialog");
                        throw null;
                    }
                    pd5.dismiss();
                    String desc = getString(R.string.link_invalid);
                    i.d("getString(...)", desc);
                    ToastDialogFragment dialog = new ToastDialogFragment();
                    Bundle args = new Bundle();
                    args.putBoolean("success", false);
                    args.putString("closeBehavior", "PopBackStack");
                    args.putString("Description", desc);
                    dialog.setArguments(args);
                    FragmentManager fm = requireActivity().getSupportFragmentManager();
                    dialog.show(fm, "dialogResult");
                }
                return;
            } catch (Exception e2) {
                throwable = e2;
                ProgressDialog pd6 = progressDialog;
                if (pd6 == null) {
                    i.j("progressDialog");
                    throw null;
                }
                pd6.dismiss();
                String desc = getString(R.string.link_open_error) + " " + throwable.getMessage();
                ToastDialogFragment errorDialog = new ToastDialogFragment();
                Bundle errorArgs = new Bundle();
                errorArgs.putBoolean("success", false);
                errorArgs.putString("closeBehavior", "PopBackStack");
                errorArgs.putString("Description", desc);
                errorDialog.setArguments(errorArgs);
                errorDialog.show(requireActivity().getSupportFragmentManager(), "dialogResult");
                return;
            }
        }
    }

    @Override
    public final void showError(Throwable throwable) {
        i.e("throwable", throwable);
        ProgressDialog pd = progressDialog;
        if (pd == null) {
            i.j("progressDialog");
            throw null;
        }
        pd.dismiss();

        // A duplicate name keeps the user on this screen with an error on the input so they can
        // choose another name.
        if (throwable instanceof MobiSignException &&
                ((MobiSignException) throwable).errorType == ErrorType.DuplicateDeviceName) {
            RegisterDeviceBinding b = (RegisterDeviceBinding) getBinding();
            b.deviceNameInput.setError(getString(R.string.error_device_name_duplicate));
        } else {
            // Other errors pop this screen and open the error screen, which shows the message
            // passed under "error".
            NavController nav = NavHostFragment.findNavController(this);
            nav.popBackStack();
            NavController navSecond = NavHostFragment.findNavController(this);
            Pair errPair = new Pair("error", throwable.getMessage());
            Bundle errBundle = BundleKt.bundleOf(new Pair[]{errPair});
            navSecond.navigate(R.id.action_registerDeviceFragment_to_registerErrorFragment, errBundle, null);
        }
    }

    /**
     * Sends the stored encrypted "device_id", decoded as UTF-8, rather than the ANDROID_ID in
     * deviceId, together with the request type, to the given URL with the client's public keys.
     */
    public final void invokeClient(String url, String request, ArrayList pubKeys) {
        SignRequestViewModel vm = getViewModel();
        SettingsHolder settings = ConfigHolder.config;
        byte[] deviceIdBytes = ElriViaUtils.readEncrypted("device_id");
        i.b(deviceIdBytes);
        String deviceIdStr = new String(deviceIdBytes, Charsets.UTF_8);
        vm.getClass();
        i.e("url", url);
        i.e("request", request);
        InvokeClientRequest invokeRequest = new InvokeClientRequest(deviceIdStr, request);
        vm.launchInScope(new InvokeClientViaRepositoryCoroutine(vm, url, pubKeys, invokeRequest, null));
    }

    public final StatusViewModel getDeviceViewModel() {
        return (StatusViewModel) ((Lazy) settingsViewModelLazy).getValue();
    }

    @Override
    public final SignRequestViewModel getViewModel() {
        return (SignRequestViewModel) ((Lazy) viewModelLazy).getValue();
    }
}
