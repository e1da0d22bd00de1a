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

/**
 * Builds the about-screen binding. Every required child must be present, but only the root and the
 * first image view go into the binding; the other lookups only check that the child exists.
 */
public final class AboutBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {
    /**
     * Shared single instance. Arity 3 matches the three arguments that h unpacks.
     */
    public static final AboutBindingInflater INSTANCE = new AboutBindingInflater(3, FragmentAboutBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentAboutBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean booleanValue = ((Boolean) p2).booleanValue();
        H5.i.e("p0", layoutInflater);
        // attachToRoot is false, so the view is attached only by the addView below, and only when
        // the flag is true. A true flag with a null parent fails there.
        View view = layoutInflater.inflate(2131558452, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(view);
        }
        // Every required child is looked up in turn; the id of the first missing one is reported.
        int viewId = 2131362009;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362009);
        if (imageView != null) {
            viewId = 2131362081;
            if (((ImageView) ViewBindings.findChildViewById(view, 2131362081)) != null) {
                viewId = 2131362287;
                if (((ScrollView) ViewBindings.findChildViewById(view, 2131362287)) != null) {
                    viewId = 2131362400;
                    if (((TextView) ViewBindings.findChildViewById(view, 2131362400)) != null) {
                        viewId = 2131362401;
                        if (((TextView) ViewBindings.findChildViewById(view, 2131362401)) != null) {
                            viewId = 2131362402;
                            if (((TextView) ViewBindings.findChildViewById(view, 2131362402)) != null) {
                                viewId = 2131362403;
                                if (((TextView) ViewBindings.findChildViewById(view, 2131362403)) != null) {
                                    viewId = 2131362405;
                                    if (((TextView) ViewBindings.findChildViewById(view, 2131362405)) != null) {
                                        // The layout root must be a ConstraintLayout, or this cast
                                        // throws ClassCastException.
                                        return new FragmentAboutBinding((ConstraintLayout) view, imageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException for an id with no resource, which
        // would replace the missing-view message.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public AboutBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
