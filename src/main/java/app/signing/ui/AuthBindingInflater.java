/*
 * Exposes a three-argument function (inflater, parent, attach) that inflates the authentication
 * code layout and wraps its root in a binding. The super call records it as a reference to
 * AuthCodeBinding.inflate.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import md.egov.elrivia.R;
import databinding.AuthCodeBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates fragment_auth_code into a AuthCodeBinding. */
public final class AuthBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final AuthBindingInflater INSTANCE = new AuthBindingInflater();

    public AuthBindingInflater() {
        super(3, AuthCodeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/AuthCodeBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        View root = ((LayoutInflater) p0).inflate(R.layout.fragment_auth_code, (ViewGroup) p1, false);
        // The parent only lends layout params to the inflated view. The root is added to the
        // parent only when the third argument is true, and then the parent must be non-null.
        if ((Boolean) p2) {
            ((ViewGroup) p1).addView(root);
        }
        // The layout's root must be a LinearLayout, or this cast throws.
        return new AuthCodeBinding((LinearLayout) root);
    }
}
