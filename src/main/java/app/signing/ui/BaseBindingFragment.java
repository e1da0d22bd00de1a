/*
 * Base for screens that pair a view model with a view binding. onCreateView builds the binding
 * through the subclass's inflater function. onViewCreated calls setupViews, starts observing the
 * view model's scoped LiveData, then hands the view model to the subclass callbacks, and
 * onDestroyView drops the binding. The observe helpers tie every registration to the view
 * lifecycle owner, and showError maps network and service failures to a toast-style dialog.
 */
package app.signing.ui;

import android.content.ComponentCallbacks;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import androidx.fragment.app.Fragment;
import java.net.UnknownHostException;

import javax.net.ssl.SSLPeerUnverifiedException;

import app.auth.ScopedViewModel;
import app.core.MultiLambda;
import app.events.EventObserverLambda;
import md.egov.elrivia.network.MobiSignException;
import md.egov.elrivia.network.models.ErrorType;
import md.egov.elrivia.R;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * The binding exists only between onCreateView() and onDestroyView(). Outside that window getBinding throws and the field
 * is null.
 */
public abstract class BaseBindingFragment<VM extends ScopedViewModel, VB extends ViewBinding> extends Fragment implements ComponentCallbacks {
    /**
     * This field is public so that collaborators such as TitleChromeClient can null-check it
     * directly instead of calling getBinding, which throws.
     */
    public VB binding;

    /**
     * Hook run first in onViewCreated, after the binding exists but before any observer or
     * callback is attached; the default does nothing.
     */
    public void setupViews() {
    }

    /**
     * Invoked with the view model as the last step of each onViewCreated.
     */
    public abstract Function1 getCallbacks();

    public abstract ScopedViewModel getViewModel();

    /**
     * Called with the LayoutInflater, the container and Boolean.FALSE; it must return a non-null
     * binding of type VB, as WebViewBindingInflater does for the web screen.
     */
    public abstract Function3 getBindingInflater();

    public final VB getBinding() {
        VB viewBinding = this.binding;
        if (viewBinding != null) {
            return viewBinding;
        }
        throw new IllegalArgumentException("Binding is not initialized");
    }

    /**
     * LiveData removes the observer when that owner is destroyed, so observers added here never
     * outlive the binding they touch.
     */
    public final void observeState(MutableLiveData which, Function1 observer) {
        H5.i.e("<this>", which);
        // Observers are registered against the owner from getViewLifecycleOwner(), not the fragment itself.
        which.observe(getViewLifecycleOwner(), observer::invoke);
    }

    /** The registration screens' name for observeState. */
    public final void observe(MutableLiveData which, Function1 observer) {
        observeState(which, observer);
    }

    /**
     * Follows the same lifecycle rule as observeState, but the observer is wrapped in an
     * EventObserverLambda before registration rather than passed through directly.
     */
    public final void observeEvent(LiveData which, Function1 observer) {
        H5.i.e("<this>", which);
        LifecycleOwner lifecycleOwner = getViewLifecycleOwner();
        EventObserverLambda param = new EventObserverLambda(1, observer);
        which.observe(lifecycleOwner, param::invoke);
    }

    /**
     * Only three failure types produce a dialog: an unresolved host, a certificate pin mismatch
     * and a MobiSignException; any other Throwable is ignored. Every dialog carries the same
     * arguments apart from the description text and is shown under the tag dialogToast on the
     * parent fragment manager.
     */
    public void showError(Throwable throwable) {
        H5.i.e("throwable", throwable);
        String text;
        Bundle errMsg;
        if (throwable instanceof UnknownHostException) {
            text = getString(R.string.no_connection);
            H5.i.d("getString(...)", text);
            ToastDialogFragment dialog = new ToastDialogFragment();
            errMsg = new Bundle();
            errMsg.putBoolean("success", false);
            errMsg.putString("closeBehavior", "None");
            errMsg.putString("Description", text);
            dialog.setArguments(errMsg);
            dialog.show(getParentFragmentManager(), "dialogToast");
        } else if (throwable instanceof SSLPeerUnverifiedException) {
            text = getString(R.string.error_certificate_pinning);
            H5.i.d("getString(...)", text);
            ToastDialogFragment dialog = new ToastDialogFragment();
            errMsg = new Bundle();
            errMsg.putBoolean("success", false);
            errMsg.putString("closeBehavior", "None");
            errMsg.putString("Description", text);
            dialog.setArguments(errMsg);
            dialog.show(getParentFragmentManager(), "dialogToast");
        } else if (throwable instanceof MobiSignException) {
            ErrorType err = ((MobiSignException) throwable).errorType;

            // Switching on a null errorType throws NullPointerException. InternalError and any
            // type not listed below both map to the generic internal error text.
            switch (err) {
                case InternalError:
                    text = getString(R.string.error_internal);
                    break;
                case MultipleUserDevices:
                    text = getString(R.string.error_multiple_user_devices);
                    break;
                case UserNotFound:
                    text = getString(R.string.error_user_not_found);
                    break;
                case ClientNotFound:
                    text = getString(R.string.error_client_not_found);
                    break;
                case RequestNotFound:
                    text = getString(R.string.error_request_not_found);
                    break;
                case NoActiveDevice:
                    text = getString(R.string.error_no_active_device);
                    break;
                case DeviceNotFound:
                    text = getString(R.string.error_device_not_found);
                    break;
                case WrongPin:
                    text = getString(R.string.error_wrong_pin);
                    break;
                case DeviceBlocked:
                    text = getString(R.string.error_device_blocked);
                    break;
                case DeviceTemporarilySuspended:
                    text = getString(R.string.error_device_temporarily_suspended);
                    break;
                case DeviceSuspended:
                    text = getString(R.string.error_device_suspended);
                    break;
                case DeviceRevoked:
                    text = getString(R.string.error_device_revoked);
                    break;
                case ValidityExpired:
                    text = getString(R.string.error_validity_expired);
                    break;
                default:
                    text = getString(R.string.error_internal);
                    break;
            }
            H5.i.d("getString(...)", text);
            ToastDialogFragment dialog = new ToastDialogFragment();
            errMsg = new Bundle();
            errMsg.putBoolean("success", false);
            errMsg.putString("closeBehavior", "None");
            errMsg.putString("Description", text);
            dialog.setArguments(errMsg);
            dialog.show(getParentFragmentManager(), "dialogToast");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater param0, ViewGroup param1, Bundle savedInstanceState) {
        H5.i.e("inflater", param0);
        // attachToParent is false because the fragment manager adds the returned root view to the
        // container itself.
        Object param2obj = this.getBindingInflater().invoke(param0, param1, Boolean.FALSE);

        VB bb = (VB) param2obj;
        // The field is assigned before the null check, so a null from the inflater leaves binding
        // null and the method throws.
        this.binding = bb;

        if (bb != null) {
            View view = bb.getRoot();
            H5.i.d("getRoot(...)", view);
            return view;
        }

        throw new IllegalArgumentException("Required value was null.");
    }

    @Override
    public void onViewCreated(View param0, Bundle param1) {
        H5.i.e("view", param0);
        this.setupViews();

        // The scope value is cast to MutableLiveData; its observer is bound to this fragment and
        // is registered only after setupViews has run.
        MutableLiveData resultLive = (MutableLiveData) this.getViewModel().scope.getValue();

        MultiLambda lambda = new MultiLambda(9, this);
        observeState(resultLive, lambda);

        // The callbacks run after the base observer is registered, so anything they observe is
        // added later in the same view lifecycle.
        this.getCallbacks().invoke(this.getViewModel());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after super.onDestroyView so that views are not retained once the view is gone;
        // getBinding throws from here until the next onCreateView.
        this.binding = null;
    }
}
