/*
 * Watches navigation in the web screen for the registration success redirect. The first request
 * whose URL contains both the success path and the portal prefix sets pageLoaded, pops the web
 * screen off the back stack and posts the URL as an Event to the ServiceViewModel's linkLive. It
 * returns true so that the WebView does not load that URL.
 */
package app.signing.ui;

import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import androidx.navigation.fragment.NavHostFragment;

import app.auth.ServiceViewModel;
import app.common.Event;
import md.egov.elrivia.fragments.WebViewFragment;
import kotlin.text.StringsKt;


public final class RegisterRedirectClient extends WebViewClient {
    public final WebViewFragment fragment;

    public RegisterRedirectClient(WebViewFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewFragment fragment = this.fragment;
        // While pageLoaded stays true, every later URL is left to the WebView.
        if (!fragment.pageLoaded) {
            Uri requestUrl = request != null ? request.getUrl() : null;
            // A null request gives the text null, which matches neither check; both checks are
            // case-sensitive.
            String url = String.valueOf(requestUrl);
            if (StringsKt.contains(url, "/register/success", false) && StringsKt.contains(url, "https://sign-portal.example/", false)) {
                fragment.pageLoaded = true;
                Log.d("WebViewFragment", url);
                NavHostFragment.findNavController(fragment).popBackStack();
                ((ServiceViewModel) fragment.viewModelHolder.getValue()).linkLive.postValue(new Event(url));
                return true;
            }
            return false;
        }
        return false;
    }
}
