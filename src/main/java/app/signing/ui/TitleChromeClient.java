/*
 * Copies each page title the WebView reports into the web screen's toolbar. The update is skipped
 * when the fragment's binding is null, which is the case outside its view lifetime.
 */
package app.signing.ui;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import md.egov.elrivia.databinding.WebViewFragmentBinding;
import md.egov.elrivia.fragments.WebViewFragment;

public final class TitleChromeClient extends WebChromeClient {
    public final WebViewFragment fragment;

    public TitleChromeClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        WebViewFragmentBinding binding = (WebViewFragmentBinding) fragment.binding;
        if (binding != null) {
            Toolbar toolbar = binding.toolbar;
            toolbar.setTitle(title);
        }
        // The superclass is called in both cases.
        super.onReceivedTitle(view, title);
    }
}
