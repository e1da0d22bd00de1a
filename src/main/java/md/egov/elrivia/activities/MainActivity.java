/*
 * Hosts the app's main screen: it applies the stored language, inflates the binding, wires the
 * bottom menu to the navigation controller, and passes the launch intent and each new intent to
 * handleIntent. handleIntent sends each intent to registration, notification handling or deep-link
 * handling. QR deep links are validated, then either served from a cached per-client entry or
 * passed to the view model's coroutines, with a progress dialog shown meanwhile.
 * onNetworkStatusChanged turns network states into snackbars, and the offline flag remembers a
 * lost connection so that only a real recovery is announced. The notification receiver is
 * registered in onResume and unregistered in onPause, so it only hears broadcasts while the screen
 * is in front.
 */
package md.egov.elrivia.activities;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.os.BundleKt;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;
import androidx.viewbinding.ViewBinding;

import app.update.UpdateFlow;

import com.google.android.gms.tasks.TaskExecutors;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

import databinding.MainBinding;

import app.signing.ui.ToastDialogFragment;
import app.signing.ui.UrlCacheMapType;

import app.events.EventObserverLambda;
import handlers.BindingFactory;
import app.handlers.ClickListener;
import handlers.DestinationListener;
import handlers.DialogClickListener;
import app.handlers.ActivityCallbacks;
import handlers.ViewModelInit;

import helpers.LifecycleHelper;

import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Pattern;

import md.egov.elrivia.R;
import md.egov.elrivia.network.NetworkBase;
import md.egov.elrivia.network.NetworkModule;
import md.egov.elrivia.network.NetworkStatusConnected;
import md.egov.elrivia.network.NetworkStatusDisconnected;
import md.egov.elrivia.network.models.InvokeClientRequest;
import md.egov.elrivia.network.models.RegistrationDataModel;
import md.egov.elrivia.network.models.UrlCacheModel;

import receivers.NotificationReceiver;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ConnectivityMonitor;
import app.elrivia.util.ElriViaUtils;


import app.auth.FetchConfigCoroutine;
import app.auth.InvokeClientCoroutine;
import app.auth.ServiceViewModel;

import widgets.ProgressDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import kotlin.text.Charsets;
import kotlin.Lazy;
import kotlin.Pair;

public final class MainActivity extends AppCompatActivity implements ComponentCallbacks {
    public NavController navController;
    /**
     * Reset to false at the start of every /qr/ link and then set from that link's back query
     * parameter, if present.
     */
    public boolean closeOnBack;
    public ProgressDialog progressDialog;
    public ViewBinding binding;
    public Object value;
    /**
     * Becomes true when the disconnect snackbar is shown, so onNetworkStatusChanged announces a
     * reconnect only after the connection was actually lost.
     */
    public boolean offline;
    public final LiveData<NetworkBase> networkStatusLiveData;
    public final LifecycleHelper lifecycleHelper;
    public final BindingFactory bindingFactory;
    /**
     * Path from the last deep link: the text left after removing /qr/ for QR links (for example
     * auth, sign or register), or the full path otherwise. While it is non-empty,
     * handleNotificationIntent does nothing.
     */
    public String pathSegment;
    /**
     * These four query values are only ever overwritten, never cleared, so a link that lacks a
     * parameter keeps the value from an earlier link.
     */
    public String requestId;
    public String clientId;
    public String registrationCode;
    public String registrationId;
    public final NotificationReceiver notificationReceiver;
    /**
     * Held as Object and cast back to Lazy in getViewModel; the view model is built on first use,
     * without locking, from the lifecycle and handler methods of this activity.
     */
    public final Object viewModelLazy;
    public final ActivityCallbacks viewModelCallback;

    public MainActivity() {
        // The connectivity lazy is read at once, so the monitor is created during construction and
        // its network-state flow is wrapped as LiveData for the activity.
        networkStatusLiveData = FlowLiveDataConversions.asLiveData(((ConnectivityMonitor) LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new ViewModelInit(this, 0)).getValue()).getNetworkState());
        lifecycleHelper = new LifecycleHelper();
        bindingFactory = BindingFactory.INSTANCE;
        pathSegment = "";
        requestId = "";
        clientId = "";
        registrationCode = "";
        registrationId = "";
        notificationReceiver = new NotificationReceiver(2, this);
        viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelInit(this, 1));
        viewModelCallback = new ActivityCallbacks(this, 4);
    }

    /**
     * Acts only while no deep-link path is recorded. The Type extra picks the destination:
     * authentication and signature requests forward RequestId and Description, register requests
     * forward RegistrationCode, RenewRequest opens registration with no arguments, and a missing
     * or unknown type does nothing.
     */
    public final void handleNotificationIntent(Intent intent) {
        if (pathSegment.length() == 0) {
            String description = intent.getStringExtra("Description");
            String type = intent.getStringExtra("Type");
            if (type != null) {
                switch (type) {
                    case "AuthenticationRequest": {
                        String requestId2 = intent.getStringExtra("RequestId");
                        Bundle bundle = BundleKt.bundleOf(new Pair("RequestId", requestId2), new Pair("Description", description));
                        navController.navigate(R.id.dest_authentication, bundle, null);
                        break;
                    }
                    case "RenewRequest": {
                        navController.navigate(R.id.registerDeviceFragment, null, null);
                        break;
                    }
                    case "RegisterRequest": {
                        String registrationCode = intent.getStringExtra("RegistrationCode");
                        navController.navigate(R.id.registerDeviceFragment, BundleKt.bundleOf(new Pair("RegistrationCode", registrationCode)), null);
                        break;
                    }
                    case "SignatureRequest": {
                        String requestId = intent.getStringExtra("RequestId");
                        Bundle bundle = BundleKt.bundleOf(new Pair("RequestId", requestId), new Pair("Description", description));
                        navController.navigate(R.id.dest_signature, bundle, null);
                        break;
                    }
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Links whose path contains /qr/ are validated and then sent to registration, a cached request
     * or a configuration fetch. Any other path only records id and code, and may open registration
     * for the /register/success path.
     */
    public final void handleDeepLink(Uri data) {
        H5.i.b(data);
        String path = data.getPath();
        H5.i.b(path);
        if (StringsKt.contains(path, "/qr/", false)) {
            String path2 = data.getPath();
            H5.i.b(path2);
            // For a path of /qr/auth the segment becomes auth; the replace removes every
            // occurrence of /qr/, not only the leading one.
            pathSegment = StringsKt.replace(path2, "/qr/", "", false);
            closeOnBack = false;
            boolean isValid = true;
            // Each parameter's value is stored before it is validated, so the fields change even
            // when the link is later rejected.
            Iterator<String> iterator = data.getQueryParameterNames().iterator();
            while (iterator.hasNext()) {
                String parameter = iterator.next();
                if (parameter != null) {
                    String field = data.getQueryParameter(parameter);
                    if (field != null) {
                        switch (parameter) {
                            case "client":
                                clientId = field;
                                break;
                            case "id":
                                registrationId = field;
                                break;
                            case "back":
                                // Any value other than false or 0 (case-insensitive) gives true;
                                // an absent parameter gives false.
                                closeOnBack = data.getBooleanQueryParameter(parameter, false);
                                break;
                            case "code":
                                registrationCode = field;
                                break;
                            case "request":
                                requestId = field;
                                break;
                            default:
                                break;
                        }
                    }
                    // Every parameter except "back" and "code" must hold a GUID
                    if (!parameter.equals("back") && !parameter.equals("code")) {
                        boolean matches;
                        // An empty value fails, so ?client= rejects the whole link, and parameters
                        // with unknown names must match as well. For example
                        // 3f2504e0-4f89-11d3-9a0c-0305e82c3301 passes, with or without its hyphens
                        // or the surrounding braces.
                        if (field != null && field.length() != 0) {
                            Pattern pattern = Pattern.compile("^[{(]?[0-9A-Fa-f]{8}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{4}-?[0-9A-Fa-f]{12}[)}]?$");
                            matches = pattern.matcher(field).matches();
                        } else {
                            matches = false;
                        }
                        if (!matches) {
                            isValid = false;
                        }
                    }
                }
            }
            if (isValid) {
                // With no stored registration, only the register segment opens the registration
                // screen. With a registration, a fresh cached entry for the client is tried before
                // falling back to fetching the configuration.
                RegistrationDataModel registrationData = ElriViaUtils.getRegistrationData();
                if (registrationData == null && H5.i.a(pathSegment, "register")) {
                    navController.navigate(R.id.registerDeviceFragment, BundleKt.bundleOf(new Pair("QRRegistrationCode", registrationCode), new Pair("registrationId", registrationId)), null);
                }
                if (registrationData != null) {
                    // The clientIds preference holds JSON mapping each client id to a cached entry
                    // with request URLs, public keys and an expiry; an empty string skips the
                    // cache.
                    String clientIds = ConfigHolder.config.getPreferences().getString("clientIds", "");
                    H5.i.b(clientIds);
                    if (clientIds.length() > 0) {
                        Type type = new UrlCacheMapType().getType();
                        Gson gson = NetworkModule.getGson();
                        Object parsed = gson.fromJson(clientIds, TypeToken.get(type));
                        UrlCacheModel urlCacheModel = (UrlCacheModel) ((HashMap) parsed).get(clientId);
                        // The entry is used while the current time is at or before its expiry; an
                        // expired or absent entry falls through to a fresh fetch.
                        if (urlCacheModel != null
                                && Calendar.getInstance().getTimeInMillis() <= urlCacheModel.getExpire().getTimeInMillis()) {
                            openCachedRequest(urlCacheModel);
                            return;
                        }
                    }
                    // Left showing when the configuration fetch for the current clientId is
                    // launched.
                    progressDialog.show(this, "Please wait...");
                    ServiceViewModel viewModel = getViewModel();
                    String client = clientId;
                    viewModel.launchInScope(new FetchConfigCoroutine(client, viewModel, null));
                    return;
                }
                // An unregistered device reaches here; register links were already routed above,
                // so only other QR links get the not-registered toast.
                progressDialog.dismiss();
                if (!H5.i.a(pathSegment, "register")) {
                    Toast.makeText(this, getString(R.string.device_not_registered), Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // A rejected link shows a result dialog marked unsuccessful, with close behaviour None
            // and the link-invalid message.
            progressDialog.dismiss();
            String errorMessage = getString(R.string.link_invalid);
            ToastDialogFragment dialog = new ToastDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("success", false);
            bundle.putString("closeBehavior", "None");
            bundle.putString("Description", errorMessage);
            dialog.setArguments(bundle);
            dialog.show(getSupportFragmentManager(), "dialogResult");
            return;
        }
        String path3 = data.getPath();
        H5.i.b(path3);
        // Non-QR links keep the whole path, slashes included, so registration opens only for the
        // full path /register/success on an unregistered device.
        pathSegment = path3;
        for (String parameter2 : data.getQueryParameterNames()) {
            if (parameter2 != null) {
                String field2 = data.getQueryParameter(parameter2);
                if (field2 != null) {
                    if (parameter2.equals("id")) {
                        registrationId = field2;
                    }
                    if (parameter2.equals("code")) {
                        registrationCode = field2;
                    }
                }
            }
        }
        if (ElriViaUtils.getRegistrationData() == null && H5.i.a(pathSegment, "/register/success")) {
            progressDialog.dismiss();
            navController.navigate(R.id.registerDeviceFragment, BundleKt.bundleOf(new Pair("QRRegistrationCode", registrationCode), new Pair("registrationId", registrationId)), null);
        }
    }

    /**
     * The segment is checked against auth and sign to choose the request URL; any other segment
     * launches nothing and shows no dialog. The request pairs the stored device id, decoded as
     * UTF-8 text, with the current requestId, and the coroutine also receives the entry's public
     * keys.
     */
    public final void openCachedRequest(UrlCacheModel model) {
        String segment = pathSegment;
        String requestUrl;
        if (H5.i.a(segment, "auth")) {
            requestUrl = model.getAuthenticationRequestUrl();
        } else if (H5.i.a(segment, "sign")) {
            requestUrl = model.getSignatureRequestUrl();
        } else {
            requestUrl = null;
        }
        if (requestUrl != null) {
            progressDialog.show(this, "Please wait...");
            ServiceViewModel viewModel = getViewModel();
            ArrayList<String> pubKeys = model.getPubKeys();
            H5.i.b(pubKeys);
            byte[] deviceIdBytes = ElriViaUtils.readEncrypted("device_id");
            H5.i.b(deviceIdBytes);
            Charset charset = Charsets.UTF_8;
            String deviceId = new String(deviceIdBytes, charset);
            String request = requestId;
            InvokeClientRequest invokeRequest = new InvokeClientRequest(deviceId, request);
            viewModel.launchInScope(new InvokeClientCoroutine(viewModel, requestUrl, pubKeys, invokeRequest, null));
        }
    }

    /**
     * The float is truncated when cast for the bar, so 42.9 shows as 42.
     */
    public final void updateProgress(String status, String message, float progress) {
        ((MainBinding) getBinding()).progressBar.setProgress((int) progress);
        ((MainBinding) getBinding()).progressTitle.setText(status);
        ((MainBinding) getBinding()).progressMessage.setText(message);
    }

    /**
     * Each value is delivered to onResult through an EventObserverLambda, and observation follows
     * this activity's lifecycle.
     */
    public final void observeLiveData(LiveData liveData, Function1 onResult) {
        EventObserverLambda callbacks = new EventObserverLambda(1, onResult);
        liveData.observe(this, callbacks::invoke);
    }

    /**
     * Clears the binding after the superclass teardown, so any later getBinding call throws.
     */
    public final void destroyAndClear() {
        super.onDestroy();
        getViewModel();
        binding = null;
    }

    /**
     * A connected state shows a snackbar only after an earlier disconnect, while every
     * disconnected state shows one; other status types are ignored.
     */
    public final void onNetworkStatusChanged(NetworkBase networkStatus) {
        if (networkStatus.equals(NetworkStatusConnected.INSTANCE)) {
            if (offline) {
                showNetworkSnackbar(true);
            }
        } else if (networkStatus.equals(NetworkStatusDisconnected.INSTANCE)) {
            showNetworkSnackbar(false);
        }
    }

    public final void setProgressVisible(boolean isVisible) {
        ((MainBinding) getBinding()).progressContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    public final void showMainViews() {
        View scanQrCode = ((MainBinding) getBinding()).scanQrCode;
        scanQrCode.setVisibility(View.VISIBLE);
        View bottomMenu = ((MainBinding) getBinding()).bottomMenu;
        bottomMenu.setVisibility(View.VISIBLE);
    }

    /**
     * The offline message stays until it is replaced, while the restored message is short. offline
     * is updated first, so the next connected state knows whether to announce a recovery.
     */
    public final void showNetworkSnackbar(boolean connected) {
        offline = !connected;
        View view = findViewById(android.R.id.content);
        String message = getString(connected ? R.string.connection_restored : R.string.no_connection);
        H5.i.b(message);
        int duration = connected ? Snackbar.LENGTH_SHORT : Snackbar.LENGTH_INDEFINITE;
        Snackbar.make(view, message, duration).setBackgroundTint(getColor(connected ? R.color.snackbar_online : R.color.snackbar_offline)).show();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a cancelled result for request code 999 opens the confirmation dialog; every other
        // result just passes to the superclass.
        if (requestCode == 999 && resultCode == Activity.RESULT_CANCELED) {
            showConfirmDialog();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = ElriViaUtils.getLanguage();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The stored language is lower-cased with the root locale and applied before inflation, so
        // the layout and strings resolve in that language.
        String languageCode = language.toLowerCase(Locale.ROOT);
        configuration.setLocale(new Locale(languageCode));
        resources.updateConfiguration(configuration, displayMetrics);
        LayoutInflater layoutInflater = getLayoutInflater();
        // The binding is stored before any getBinding call below, which would otherwise throw.
        setContentView((binding = (ViewBinding) bindingFactory.invoke(layoutInflater)).getRoot());
        MainBinding mainBinding = (MainBinding) getBinding();
        ClickListener clickListener = new ClickListener(0, this);
        mainBinding.scanQrCode.setOnClickListener(clickListener);
        ProgressDialog dialog = progressDialog = new ProgressDialog(23, false);
        String string = getString(R.string.progress_checking_data);
        dialog.show(this, string);
        UpdateFlow.check(this);
        // Navigation must be ready before handleIntent, which navigates directly.
        navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController();
        NavigationUI.setupWithNavController(((MainBinding) getBinding()).bottomMenu, navController);
        navController.addOnDestinationChangedListener(new DestinationListener(this));
        // Notification permission is requested only on Android 13 and above, and only while it is
        // not yet granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.POST_NOTIFICATIONS"}, 1);
        }
        Intent intent = getIntent();
        handleIntent(intent);
        progressDialog.dismiss();
        // The view model's scope value is observed as LiveData for UI state, and then the prepared
        // callback receives the view model itself.
        MutableLiveData stateData = (MutableLiveData) getViewModel().scope.getValue();
        ActivityCallbacks stateCallback = new ActivityCallbacks(this, 0);
        stateData.observe(this, stateCallback::invoke);
        ServiceViewModel viewModel = getViewModel();
        viewModelCallback.invoke(viewModel);
    }

    @Override
    public final void onDestroy() {
        destroyAndClear();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // onResume registers the receiver again.
        unregisterReceiver(notificationReceiver);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IntentFilter intentFilter = new IntentFilter("notification_intent");
        // Registered as not exported, so only this app's notification_intent broadcasts reach the
        // receiver.
        ContextCompat.registerReceiver(this, notificationReceiver, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
        ActivityCallbacks updateCallback = new ActivityCallbacks(this, 5);
        // Update info is requested each time the activity resumes, and its handler runs on the
        // main thread.
        ElriViaUtils.appUpdateManager.getAppUpdateInfo().addOnSuccessListener(TaskExecutors.MAIN_THREAD, updateCallback::invoke);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick confirm or cancel; both buttons use
     * DialogClickListener with different mode values.
     */
    public final void showConfirmDialog() {
        MaterialAlertDialogBuilder dialog = new MaterialAlertDialogBuilder(this);
        String title = getString(R.string.dialog_confirm_title);
        dialog.setTitle(title);
        dialog.setMessage(getString(R.string.update_cancelled_message));
        dialog.setCancelable(false);
        dialog.setPositiveButton(getString(R.string.confirm), new DialogClickListener(this, 0));
        dialog.setNegativeButton(getString(R.string.cancel), new DialogClickListener(this, 1));
        dialog.show();
    }

    /**
     * Throws if called before onCreate sets the binding or after destroyAndClear clears it.
     */
    public final ViewBinding getBinding() {
        ViewBinding binding = this.binding;
        if (binding == null) {
            throw new IllegalArgumentException("Required value was null.");
        }
        return binding;
    }

    public final ServiceViewModel getViewModel() {
        return (ServiceViewModel) ((Lazy) viewModelLazy).getValue();
    }

    /**
     * A RegistrationCode extra wins and opens registration. Otherwise a Type extra goes to
     * notification handling, and the labelled break skips the data check. Otherwise a data URI
     * goes to deep-link handling.
     */
    public final void handleIntent(Intent intent) {
        handled: {
            if (intent.getExtras() != null && intent.getStringExtra("RegistrationCode") != null) {
                String registrationCode = intent.getStringExtra("RegistrationCode");
                navController.navigate(R.id.registerDeviceFragment, BundleKt.bundleOf(new Pair("RegistrationCode", registrationCode)), null);
            } else {
                if (intent.getExtras() != null) {
                    BaseBundle extras = intent.getExtras();
                    if ((extras != null ? extras.getString("Type") : null) != null) {
                        handleNotificationIntent(intent);
                        break handled;
                    }
                }
                if (intent.getData() != null) {
                    handleDeepLink(intent.getData());
                }
            }
        }
        // Consume the intent so it is not handled again
        intent.replaceExtras(new Bundle());
        intent.setData(null);
    }
}
