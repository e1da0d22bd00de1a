/*
 * Shows a registration failure message taken from the "error" argument, with a close button bound
 * in setupViews. RegisterDeviceFragment opens it with that argument both when the stored
 * registration does not match and from showError.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.os.BaseBundle;

import app.core.MultiLambda;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.RegisterErrorBindingInflater;

import databinding.RegisterErrorBinding;

import app.elrivia.util.ElriViaUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

public final class RegisterErrorFragment extends BaseBindingFragment<DefaultScopedViewModel, RegisterErrorBinding> {

    // --- Fields ---
    public final RegisterErrorBindingInflater stateKey;
    /**
     * Lazily created DefaultScopedViewModel, returned by getViewModel.
     */
    public final Object viewModelLazy;
    public final ButtonAction callbacks;

    public RegisterErrorFragment() {
        this.stateKey = RegisterErrorBindingInflater.inflater;
        FragmentValueProvider provider = new FragmentValueProvider(this, 4);
        this.viewModelLazy = LazyKt.lazy(
                LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, provider, 12));
        this.callbacks = ButtonAction.ACTION_5;
    }

    @Override
    public final Function3 getBindingInflater() {
        return stateKey;
    }

    @Override
    public final Function1 getCallbacks() {
        return callbacks;
    }

    @Override
    public final void setupViews() {
        RegisterErrorBinding binding = (RegisterErrorBinding) getBinding();

        String errorMessage = null;
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, or without an "error" entry, the text is set to null, and a
            // TextView shows that as empty.
            errorMessage = bundle.getString("error");
        }
        binding.errorText.setText(errorMessage);

        MultiLambda dismissAction = new MultiLambda(12, this);
        ElriViaUtils.setOnClickAction(binding.closeButton, dismissAction);
    }

    @Override
    public final ScopedViewModel getViewModel() {
        return (DefaultScopedViewModel) ((Lazy) viewModelLazy).getValue();
    }
}
