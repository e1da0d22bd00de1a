/*
 * Acts as a three-argument Kotlin function (inflater, parent, attach) that inflates the signature
 * dialog layout and wraps its LinearLayout root; BINDING_INFLATER is a shared instance for code
 * that takes such a function.
 */
package ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import md.egov.elrivia.R;
import databinding.SignatureDialogBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

/** Inflates fragment_signature_dialog into a SignatureDialogBinding. */
public final class SignatureDialogBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SignatureDialogBindingInflater BINDING_INFLATER = new SignatureDialogBindingInflater();

    public SignatureDialogBindingInflater() {
        super(3, SignatureDialogBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ldatabinding/SignatureDialogBinding;", 0);
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        View root = ((LayoutInflater) p0).inflate(R.layout.fragment_signature_dialog, (ViewGroup) p1, false);
        // With attach true the parent is cast and added to, so a null parent then throws; with
        // attach false the parent only supplies layout params.
        if ((Boolean) p2) {
            ((ViewGroup) p1).addView(root);
        }
        return new SignatureDialogBinding((LinearLayout) root);
    }
}
