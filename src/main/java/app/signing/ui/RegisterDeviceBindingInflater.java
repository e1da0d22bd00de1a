/*
 * Builds a RegisterDeviceBinding from the fragment_register_device layout and offers it as a
 * three-argument function through the static inflater. After inflating, it checks the register
 * button, key layout, login key field and scan button in that order. It throws with the name of
 * the first one absent. key_layout is required but not kept in the binding.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import databinding.RegisterDeviceBinding;
import md.egov.elrivia.R;

public final class RegisterDeviceBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared function instance standing for RegisterDeviceBinding.inflate with three parameters.
     */
    public static final RegisterDeviceBindingInflater inflater = new RegisterDeviceBindingInflater(3, RegisterDeviceBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentRegisterDeviceBinding;", 0);

    public RegisterDeviceBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        H5.i.e("p0", layoutInflater);
        // Never attached during inflation. When attachToParent is true the root is added
        // afterwards, and parent must then be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_register_device, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id always holds the view being looked up, so a missing scanButton yields a message
        // ending in the scanButton resource name.
        int id = R.id.btn_register;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.btn_register);
        if (materialButton != null) {
            id = R.id.key_layout;
            if (((TextInputLayout) ViewBindings.findChildViewById(root, R.id.key_layout)) != null) {
                id = R.id.login_key;
                TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(root, R.id.login_key);
                if (textInputEditText != null) {
                    id = R.id.scanButton;
                    MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(root, R.id.scanButton);
                    if (materialButton2 != null) {
                        // The root is cast to RelativeLayout, so the layout's top-level view must
                        // be one.
                        return new RegisterDeviceBinding((RelativeLayout) root, materialButton, textInputEditText, materialButton2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
