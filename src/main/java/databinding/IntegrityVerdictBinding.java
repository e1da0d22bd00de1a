/*
 * A plain holder for the verdict dialog's views, filled in by its constructor. getRoot returns the
 * root layout, so the binding can be used wherever a ViewBinding is expected.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of dialog_integrity_verdict, which IntegrityVerdictDialog builds by hand (kind: the merged binding's id). */
public final class IntegrityVerdictBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton closeButton, continueButton;
    public final TextView messageText, titleText;
    public final int kind;

    /**
     * Each reference is stored as given, with no view lookup or null check, so the caller must
     * pass views from the inflated layout.
     */
    public IntegrityVerdictBinding(LinearLayout root, MaterialButton closeButton, MaterialButton continueButton, TextView messageText, TextView titleText, int kind) {
        this.root = root;
        this.closeButton = closeButton;
        this.continueButton = continueButton;
        this.messageText = messageText;
        this.titleText = titleText;
        this.kind = kind;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
