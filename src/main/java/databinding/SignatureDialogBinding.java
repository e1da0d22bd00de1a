/*
 * Looks up each view of the signature code layout once, in the constructor, by id under the root,
 * and keeps it in a final field. Dialog code then reads the fields instead of searching the view
 * tree again.
 */
package databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import md.egov.elrivia.R;

/** View binding of the signature code layout (SignatureDialogBindingInflater builds it): the three code rows, done and cancel. */
public class SignatureDialogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView descriptionText;
    public final ConstraintLayout closeButton;
    public final ConstraintLayout biometricSignButton;
    public final ConstraintLayout requestButton;
    public final Button doneButton;
    public final MaterialButton cancelButton;
    public final TextView a1;
    public final TextView a2;
    public final TextView a3;
    public final TextView a4;
    public final TextView b1;
    public final TextView b2;
    public final TextView b3;
    public final TextView b4;
    public final TextView c1;
    public final TextView c2;
    public final TextView c3;
    public final TextView c4;

    /**
     * findViewById searches only the root's subtree. If this layout lacks an id, the field is left
     * null rather than failing, so a missing view shows up only when its field is used.
     */
    public SignatureDialogBinding(LinearLayout root) {
        this.root = root;
        // The generic findViewById infers each field's type. If an id belongs to a view of an
        // incompatible class, the implied cast throws ClassCastException here, during
        // construction.
        descriptionText = root.findViewById(R.id.descriptionText);
        closeButton = root.findViewById(R.id.closeButton);
        biometricSignButton = root.findViewById(R.id.biometricSignButton);
        requestButton = root.findViewById(R.id.requestButton);
        doneButton = root.findViewById(R.id.doneButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        a1 = root.findViewById(R.id.a1);
        a2 = root.findViewById(R.id.a2);
        a3 = root.findViewById(R.id.a3);
        a4 = root.findViewById(R.id.a4);
        b1 = root.findViewById(R.id.b1);
        b2 = root.findViewById(R.id.b2);
        b3 = root.findViewById(R.id.b3);
        b4 = root.findViewById(R.id.b4);
        c1 = root.findViewById(R.id.c1);
        c2 = root.findViewById(R.id.c2);
        c3 = root.findViewById(R.id.c3);
        c4 = root.findViewById(R.id.c4);
    }

    /**
     * Returns the same LinearLayout that was passed in, which is the view the caller attaches or
     * shows.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
