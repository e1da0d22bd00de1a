package app.core;

import androidx.navigation.fragment.NavHostFragment;
import md.egov.elrivia.databinding.WebViewFragmentBinding;
import md.egov.elrivia.fragments.WebViewFragment;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


/** The web view's back action (kind 9; the other kinds wait for their screens): back in the page's history, else leave the screen. */
public final class WebViewBackAction implements Function0 {
    public final WebViewFragmentBinding binding;
    public final int kind;
    public final WebViewFragment fragment;

    public WebViewBackAction(WebViewFragmentBinding binding, int kind, WebViewFragment fragment) {
        this.binding = binding;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        } else {
            NavHostFragment.findNavController(fragment).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
