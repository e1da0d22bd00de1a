/*
 * Builds the view binding for the registration data-entry layout. It inflates the layout and
 * attaches it to the parent when asked. It then looks up each required child by id and passes the
 * results to the RegisterInputDataBinding constructor, with the root cast to LinearLayout. The
 * lookups are nested so the first missing view ends the chain. The variable i always holds the id
 * being looked up, so the final exception names exactly that id. INSTANCE is one shared function
 * reference that takes the inflater, the parent and the attach flag.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.RegisterInputDataBinding;

import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class RegisterInputDataInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Arity 3 matches the three arguments that invoke takes: the inflater, the parent and the
     * attach flag.
     */
    public static final RegisterInputDataInflater INSTANCE = new RegisterInputDataInflater(3, RegisterInputDataBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentRegisterInputDataBinding;", 0);

    public RegisterInputDataInflater(int i, Class c, String str, String str2, int i2) {
        super(i, c, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        H5.i.e("p0", (LayoutInflater) obj);
        // Inflating with attachToRoot false and adding the view afterwards keeps inflate's result
        // as the layout root, which the binding needs. With true, inflate would return the parent
        // instead.
        View inflate = ((LayoutInflater) obj).inflate(R.layout.fragment_register_input_data, (ViewGroup) obj2, false);
        // When the flag is true, obj2 must be a non-null ViewGroup, or addView cannot run.
        if (((Boolean) obj3).booleanValue()) {
            ((ViewGroup) obj2).addView(inflate);
        }
        int i = R.id.back_bt;
        MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.back_bt);
        if (materialButton != null) {
            i = R.id.continue_bt;
            MaterialButton materialButton2 = (MaterialButton) ViewBindings.findChildViewById(inflate, R.id.continue_bt);
            if (materialButton2 != null) {
                i = R.id.dateOfBirthContainer;
                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.dateOfBirthContainer);
                if (textInputLayout != null) {
                    i = R.id.dateOfBirthEditText;
                    TextInputEditText textInputEditText = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.dateOfBirthEditText);
                    if (textInputEditText != null) {
                        i = R.id.idnpEditText;
                        TextInputEditText textInputEditText2 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.idnpEditText);
                        if (textInputEditText2 != null) {
                            i = R.id.nameEditText;
                            TextInputEditText textInputEditText3 = (TextInputEditText) ViewBindings.findChildViewById(inflate, R.id.nameEditText);
                            if (textInputEditText3 != null) {
                                i = R.id.nameTextInputLayout;
                                TextInputLayout textInputLayout2 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.nameTextInputLayout);
                                if (textInputLayout2 != null) {
                                    i = R.id.passportContainer;
                                    TextInputLayout textInputLayout3 = (TextInputLayout) ViewBindings.findChildViewById(inflate, R.id.passportContainer);
                                    if (textInputLayout3 != null) {
                                        i = R.id.textView;
                                        // This text view must exist but is not kept in the
                                        // binding.
                                        if (((TextView) ViewBindings.findChildViewById(inflate, R.id.textView)) != null) {
                                            return new RegisterInputDataBinding((LinearLayout) inflate, materialButton, materialButton2, textInputLayout, textInputEditText, textInputEditText2, textInputEditText3, textInputLayout2, textInputLayout3);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returns null. getResourceName turns i into its entry name, so
        // a missing continue button reports continue_bt.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
