/*
 * Groups the web view screen's root, toolbar, web view and progress bar; the bar is reachable
 * under two field names that always refer to the same instance.
 */
package md.egov.elrivia.databinding;

import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/** View binding of the web view layout (WebViewBindingInflater builds it); WebViewFragment calls the progress bar loadingView. */
public final class WebViewFragmentBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar, loadingView;
    public final Toolbar toolbar;
    public final WebView webView;

    public WebViewFragmentBinding(LinearLayout root, ProgressBar progressBar, Toolbar toolbar, WebView webView) {
        this.root = root;
        // The chained assignment stores one ProgressBar in both fields, so hiding either one hides
        // the other.
        this.progressBar = loadingView = progressBar;
        this.toolbar = toolbar;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
