/*
 * Shows a screen with one button whose click runs MultiLambda mode 10 bound to this fragment. Its
 * binding comes from AboutBindingInflater, and its view model is resolved lazily through
 * ProviderFactory mode 2 the first time getViewModel is called.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import md.egov.elrivia.databinding.FragmentAboutBinding;

import app.signing.ui.AboutBindingInflater;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;

import app.core.MultiLambda;
import app.elrivia.util.ElriViaUtils;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlin.LazyKt;

public final class FragmentAbout extends BaseBindingFragment<DefaultScopedViewModel, FragmentAboutBinding> {

	public final AboutBindingInflater bindingInflater = AboutBindingInflater.INSTANCE;
	public final Object viewModelLazy;
	public final ButtonAction callbacks;

	public FragmentAbout() {
		// LazyThreadSafetyMode.NONE uses no locking, so the view model must be first read on the
		// main thread.
		this.viewModelLazy = LazyKt.lazy(
				LazyThreadSafetyMode.NONE,
				new ProviderFactory(this, new FragmentValueProvider(this, 0), 2)
		);
		this.callbacks = ButtonAction.ACTION_0;
	}

	@Override
	public final Function3 getBindingInflater() {
		return bindingInflater;
	}

	@Override
	public final Function1 getCallbacks() {
		return callbacks;
	}

	@Override
	public final ScopedViewModel getViewModel() {
		return (DefaultScopedViewModel) ((Lazy) viewModelLazy).getValue();
	}

	@Override
	public final void setupViews() {
		FragmentAboutBinding binding = (FragmentAboutBinding) this.getBinding();
		// The click action is set up in setupViews, once the binding exists.
		ElriViaUtils.setOnClickAction(binding.button, new MultiLambda(10, this));
	}
}
