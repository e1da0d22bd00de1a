/*
 * Builds a RegisterErrorBinding from fragment_register_error through the static three-argument
 * inflater. It inflates the layout and adds it to the parent when asked. It then requires the
 * retry button and the registration code text view, throwing with the name of the first missing
 * one.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import databinding.RegisterErrorBinding;
import md.egov.elrivia.R;

public final class RegisterErrorBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final RegisterErrorBindingInflater inflater = new RegisterErrorBindingInflater(3, RegisterErrorBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentRegisterErrorBinding;", 0);

    public RegisterErrorBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        H5.i.e("p0", layoutInflater);
        // Inflated unattached. A true third argument adds the root to parent, which must then be
        // non-null.
        View root = layoutInflater.inflate(R.layout.fragment_register_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Starts as btn_retry and becomes reg_code_view only once the button is found, so the
        // exception names exactly the missing view.
        int id = R.id.btn_retry;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_retry);
        if (materialButton != null) {
            id = R.id.reg_code_view;
            TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.reg_code_view);
            if (textView != null) {
                // The root must be a LinearLayout for this cast to hold.
                return new RegisterErrorBinding((LinearLayout) root, materialButton, textView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
