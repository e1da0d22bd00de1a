/*
 * Finds each view of the authentication code layout once, by id under the root, and keeps it in a
 * final field. Code elsewhere reads the fields instead of searching the tree again. The twelve
 * digit fields are named by row, one to three, and by position, one to four.
 */
package md.egov.elrivia.databinding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.button.MaterialButton;

import md.egov.elrivia.R;

/** View binding of the authentication code layout (AuthBindingInflater builds it): the three code rows, the scan (proceed) and close buttons. */
public class AuthCodeBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView descriptionText;
    public final ConstraintLayout retryButton;
    public final ConstraintLayout submitButton;
    public final ConstraintLayout cancelButton;
    /**
     * scanButton is declared as Button and closeButton as MaterialButton. Each field's type must
     * be the view's class or a superclass of it, or the lookup's cast fails.
     */
    public final Button scanButton;
    public final MaterialButton closeButton;
    public final TextView rowOneDigit1;
    public final TextView rowOneDigit2;
    public final TextView rowOneDigit3;
    public final TextView rowOneDigit4;
    public final TextView rowTwoDigit1;
    public final TextView rowTwoDigit2;
    public final TextView rowTwoDigit3;
    public final TextView rowTwoDigit4;
    public final TextView rowThreeDigit1;
    public final TextView rowThreeDigit2;
    public final TextView rowThreeDigit3;
    public final TextView rowThreeDigit4;

    /**
     * A lookup returns null if the id is absent from this layout, and the inferred cast throws
     * ClassCastException if the id names an incompatible view class. A mismatch therefore shows up
     * either at construction or on first use of the field.
     */
    public AuthCodeBinding(LinearLayout root) {
        this.root = root;
        descriptionText = root.findViewById(R.id.descriptionText);
        retryButton = root.findViewById(R.id.retryButton);
        submitButton = root.findViewById(R.id.submitButton);
        cancelButton = root.findViewById(R.id.cancelButton);
        scanButton = root.findViewById(R.id.scanButton);
        closeButton = root.findViewById(R.id.closeButton);
        rowOneDigit1 = root.findViewById(R.id.rowOneDigit1);
        rowOneDigit2 = root.findViewById(R.id.rowOneDigit2);
        rowOneDigit3 = root.findViewById(R.id.rowOneDigit3);
        rowOneDigit4 = root.findViewById(R.id.rowOneDigit4);
        rowTwoDigit1 = root.findViewById(R.id.rowTwoDigit1);
        rowTwoDigit2 = root.findViewById(R.id.rowTwoDigit2);
        rowTwoDigit3 = root.findViewById(R.id.rowTwoDigit3);
        rowTwoDigit4 = root.findViewById(R.id.rowTwoDigit4);
        rowThreeDigit1 = root.findViewById(R.id.rowThreeDigit1);
        rowThreeDigit2 = root.findViewById(R.id.rowThreeDigit2);
        rowThreeDigit3 = root.findViewById(R.id.rowThreeDigit3);
        rowThreeDigit4 = root.findViewById(R.id.rowThreeDigit4);
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
