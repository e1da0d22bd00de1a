package md.egov.elrivia.fragments;

import B0.MultiLambda;

import G5.BindingInflater;
import G5.Function1;

import e6.AboutBinding;

import app.signing.ui.AboutBindingInflater;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;

import app.elrivia.util.ElriViaUtils;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

import t5.Lazy;
import t5.LazyThreadSafetyMode;

import v2.LazyKt;

/**
 * About screen. Its only wiring is the button handler.
 */
public final class FragmentAbout extends BaseBindingFragment<DefaultScopedViewModel, AboutBinding> {

	public final AboutBindingInflater bindingInflater = AboutBindingInflater.INSTANCE;
	public final Object viewModelLazy;
	public final ButtonAction callbacks;

	public FragmentAbout() {
		// Created on the first getViewModel call. There is no locking, so that call must come from
		// the main thread.
		this.viewModelLazy = LazyKt.lazy(
				LazyThreadSafetyMode.NONE,
				new ProviderFactory(this, new FragmentValueProvider(this, 0), 2)
		);
		this.callbacks = ButtonAction.ABOUT;
	}

	@Override
	public final BindingInflater getBindingInflater() {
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
		// getBinding requires the layout to be inflated before setupViews runs.
		AboutBinding binding = (AboutBinding) this.getBinding();
		ElriViaUtils.setOnClickAction(binding.button, new MultiLambda(10, this));
	}
}
