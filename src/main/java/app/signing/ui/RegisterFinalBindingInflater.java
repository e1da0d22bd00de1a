/*
 * Builds a RegisterFinalBinding from fragment_register_final through the static three-argument
 * inflater. invoke inflates the layout and attaches it if asked. It then makes seventeen child
 * lookups in a fixed order and stops at the first absent one, throwing with its resource name.
 * Only seven children reach the binding, plus the root: circle1 to circle3, pb_2 to pb_4 and
 * progtext3. The rest must exist but are not kept.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import databinding.RegisterFinalBinding;
import md.egov.elrivia.R;

public final class RegisterFinalBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared function instance for RegisterFinalBinding.inflate, with arity 3.
     */
    public static final RegisterFinalBindingInflater inflater = new RegisterFinalBindingInflater(3, RegisterFinalBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentRegisterFinalBinding;", 0);

    public RegisterFinalBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        H5.i.e("p0", layoutInflater);
        // Inflated unattached. When attachToParent is true the root is added to parent afterwards,
        // so parent must not be null then.
        View root = layoutInflater.inflate(R.layout.fragment_register_final, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is set before each lookup, so the exception names the view that failed. With circle4
        // missing, the message ends in the circle4 name even though circle1 to circle3 were found.
        int id = R.id.circle1;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(root, R.id.circle1);
        if (imageView != null) {
            id = R.id.circle2;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(root, R.id.circle2);
            if (imageView2 != null) {
                id = R.id.circle3;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(root, R.id.circle3);
                if (imageView3 != null) {
                    id = R.id.circle4;
                    // circle4 and circle5 must exist but are not stored.
                    if (((ImageView) ViewBindings.findChildViewById(root, R.id.circle4)) != null) {
                        id = R.id.circle5;
                        if (((ImageView) ViewBindings.findChildViewById(root, R.id.circle5)) != null) {
                            id = R.id.cl_progrress;
                            // cl_progrress and pb_1 are only checked. pb_1 is not part of the
                            // binding, while pb_2 to pb_4 are.
                            if (((ConstraintLayout) ViewBindings.findChildViewById(root, R.id.cl_progrress)) != null) {
                                id = R.id.pb_1;
                                if (((ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_1)) != null) {
                                    id = R.id.pb_2;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_2);
                                    if (progressBar != null) {
                                        id = R.id.pb_3;
                                        ProgressBar progressBar2 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_3);
                                        if (progressBar2 != null) {
                                            id = R.id.pb_4;
                                            ProgressBar progressBar3 = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_4);
                                            if (progressBar3 != null) {
                                                id = R.id.progtext3;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.progtext3);
                                                if (textView != null) {
                                                    id = R.id.progtextTitle;
                                                    // progtextTitle must exist but is dropped; progtext3
                                                    // above is the only text view kept.
                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.progtextTitle)) != null) {
                                                        id = R.id.txt_line1;
                                                        // txt_line1 through txt_line5 are each required.
                                                        // Reaching the end of this chain means all seventeen
                                                        // lookups succeeded.
                                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.txt_line1)) != null) {
                                                            id = R.id.txt_line2;
                                                            if (((TextView) ViewBindings.findChildViewById(root, R.id.txt_line2)) != null) {
                                                                id = R.id.txt_line3;
                                                                if (((TextView) ViewBindings.findChildViewById(root, R.id.txt_line3)) != null) {
                                                                    id = R.id.txt_line4;
                                                                    if (((TextView) ViewBindings.findChildViewById(root, R.id.txt_line4)) != null) {
                                                                        id = R.id.txt_line5;
                                                                        if (((TextView) ViewBindings.findChildViewById(root, R.id.txt_line5)) != null) {
                                                                            // Argument order is root, circle1, circle2, circle3,
                                                                            // pb_2, pb_3, pb_4, progtext3, and the root is cast
                                                                            // to ConstraintLayout.
                                                                            return new RegisterFinalBinding((ConstraintLayout) root, imageView, imageView2, imageView3, progressBar, progressBar2, progressBar3, textView);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The resource name comes from id as last
        // assigned.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
