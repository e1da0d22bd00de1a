/*
 * Inflates the about-screen layout and wraps it in a FragmentAboutBinding, exposed as a
 * three-argument function object so it can stand in wherever a (LayoutInflater, ViewGroup,
 * Boolean) inflater function is expected. invoke casts its untyped arguments, inflates without
 * attaching, attaches only when asked, then checks that eight child views exist in a fixed order.
 * The first absent child stops the chain and its resource name goes into a NullPointerException;
 * when all are present only the root and the button are handed to the binding.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import md.egov.elrivia.databinding.FragmentAboutBinding;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class AboutBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance; arity 3 and the signature string describe the referenced
     * inflate(LayoutInflater, ViewGroup, boolean) method, and the flags value 0 is passed through
     * unchanged.
     */
    public static final AboutBindingInflater INSTANCE = new AboutBindingInflater(3, FragmentAboutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentAboutBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean booleanValue = ((Boolean) p2).booleanValue();
        H5.i.e("p0", layoutInflater);
        // Inflating with attachToRoot false and adding the view by hand means the returned root is
        // always the inflated layout, not the parent; with p2 true and a null parent, addView
        // throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_about, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(view);
        }
        // Every required child is looked up in turn; the id of the first missing one is reported.
        int viewId = R.id.button;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.button);
        if (imageView != null) {
            viewId = R.id.aboutLogo;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.aboutLogo)) != null) {
                viewId = R.id.aboutScrollView;
                if (((ScrollView) ViewBindings.findChildViewById(view, R.id.aboutScrollView)) != null) {
                    viewId = R.id.aboutTitle;
                    if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutTitle)) != null) {
                        viewId = R.id.aboutText;
                        if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutText)) != null) {
                            viewId = R.id.aboutPortal;
                            if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutPortal)) != null) {
                                viewId = R.id.aboutVersion;
                                if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutVersion)) != null) {
                                    viewId = R.id.aboutCopyright;
                                    if (((TextView) ViewBindings.findChildViewById(view, R.id.aboutCopyright)) != null) {
                                        return new FragmentAboutBinding((ConstraintLayout) view, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AboutBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
