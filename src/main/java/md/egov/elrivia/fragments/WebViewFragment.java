/*
 * Shows the page named by the "url" argument in an embedded WebView. The overridden getters give
 * BaseBindingFragment its binding inflater, its callbacks and a ServiceViewModel that is built
 * lazily. setupViews attaches a redirect client and a title chrome client, both holding this
 * fragment, and enables JavaScript and DOM storage. It then loads the URL and hooks toolbar
 * navigation and the back button to handlers that work on the binding.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import android.view.View;
import android.webkit.WebView;

import app.auth.ScopedViewModel;
import app.auth.ServiceViewModel;
import app.callbacks.ActionBackPressedCallback;
import app.core.WebViewBackAction;
import app.handlers.ClickListener;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.RegisterRedirectClient;
import app.signing.ui.TitleChromeClient;
import app.signing.ui.WebViewBindingInflater;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import md.egov.elrivia.databinding.WebViewFragmentBinding;
import kotlin.jvm.functions.Function0;

/**
 * WebView fragment — hosts the URL passed in the "url" argument inside an in-app browser.
 */
public final class WebViewFragment extends BaseBindingFragment<ServiceViewModel, WebViewFragmentBinding> {
    public final WebViewBindingInflater transitionAnimation = WebViewBindingInflater.INSTANCE;
    public final ButtonAction transitionConfig = ButtonAction.ACTION_7;
    /**
     * The view model is built on the first getValue and reused after that; NONE means there is no
     * locking, so that first access must not race across threads.
     */
    public final Lazy<ServiceViewModel> viewModelHolder = LazyKt.lazy(
            LazyThreadSafetyMode.NONE,
            (Function0) new ProviderFactory(this, new FragmentValueProvider(this, 8), 18)
    );
    public boolean pageLoaded;

    @Override
    public Function1 getCallbacks() {
        return transitionConfig;
    }

    @Override
    public ScopedViewModel getViewModel() {
        return viewModelHolder.getValue();
    }

    @Override
    public Function3 getBindingInflater() {
        return transitionAnimation;
    }

    @Override
    public void setupViews() {
        // requireArguments throws IllegalStateException when the fragment has no arguments bundle,
        // while a missing "url" key only gives null, which the check below skips.
        String url = requireArguments().getString("url");
        RegisterRedirectClient client = new RegisterRedirectClient(this);

        WebViewFragmentBinding binding = getBinding();
        TitleChromeClient chromeClient = new TitleChromeClient(this);
        // Both clients are installed before loadUrl so that the very first navigation already
        // passes through them.
        binding.webView.setWebViewClient(client);
        binding.webView.setWebChromeClient(chromeClient);
        binding.webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setJavaScriptEnabled(true);

        if (url != null) {
            binding.webView.loadUrl(url);
        }

        ClickListener listener = new ClickListener(5, binding);
        binding.toolbar.setNavigationOnClickListener(listener);

        // With the fragment as lifecycle owner, the callback runs only while the fragment is
        // started and is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this,
            new ActionBackPressedCallback(2,
                new WebViewBackAction(binding, 9, this),
                false));

        // loadUrl returns before the page finishes, so the WebView is revealed while its content
        // may still be loading.
        binding.loadingView.setVisibility(View.GONE);
        binding.webView.setVisibility(View.VISIBLE);
    }
}
