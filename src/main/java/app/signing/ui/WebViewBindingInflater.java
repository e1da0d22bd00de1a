/*
 * Builds the web screen's view binding for BaseBindingFragment. It inflates web_view_fragment and
 * optionally attaches it, then looks up four required children in order. The root, progress bar,
 * toolbar and web view are then wrapped in a WebViewFragmentBinding.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import md.egov.elrivia.databinding.WebViewFragmentBinding;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class WebViewBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * A single shared instance, described as a three-argument reference to
     * WebViewFragmentBinding.inflate.
     */
    public static final WebViewBindingInflater INSTANCE = new WebViewBindingInflater(3, WebViewFragmentBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/WebViewFragmentBinding;", 0);

    public WebViewBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater p02 = (LayoutInflater) p0;
        ViewGroup p1_ = (ViewGroup) p1;
        Boolean p2_ = (Boolean) p2;
        H5.i.e("p0", p02);
        // The layout is inflated without attaching, so the child lookups run on the layout root;
        // attaching, when asked for, is done separately below.
        View rootView = p02.inflate(R.layout.web_view_fragment, p1_, false);
        // Unboxing a null flag throws, and a true flag with a null container fails at addView;
        // BaseBindingFragment always passes false.
        if (p2_) {
            p1_.addView(rootView);
        }
        // id always holds the lookup last tried, so a failure names the first missing view. With
        // no toolbar, for example, the message names R.id.toolbar and the web view is never
        // searched.
        int id = R.id.app_bar_layout;
        AppBarLayout elevation = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
        if (elevation != null) {
            id = R.id.progressBar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar != null) {
                id = R.id.toolbar;
                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
                if (toolbar != null) {
                    id = R.id.webView;
                    WebView webView = (WebView) ViewBindings.findChildViewById(rootView, id);
                    if (webView != null) {
                        // The app bar is only checked for presence and is not stored; the root
                        // must be a LinearLayout or the cast fails.
                        return new WebViewFragmentBinding((LinearLayout) rootView, progressBar, toolbar, webView);
                    }
                }
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
