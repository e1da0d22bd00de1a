/*
 * Holds the link-registration screen's views as public final fields, which the constructor sets
 * once; getRoot hands the RelativeLayout back to whatever attaches the binding.
 */
package md.egov.elrivia.databinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_link_registration, which LinkRegistrationFragment builds by hand (kind: the merged binding's id). */
public final class LinkRegistrationBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialButton cancelButton, confirmButton;
    public final TextView codeText, descriptionText;
    public final int kind;

    /**
     * Each argument is stored as given, with no lookups or null checks, so the caller must pass
     * views taken from the same inflated layout.
     */
    public LinkRegistrationBinding(RelativeLayout root, MaterialButton cancelButton, MaterialButton confirmButton, TextView codeText, TextView descriptionText, int kind) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.codeText = codeText;
        this.descriptionText = descriptionText;
        this.kind = kind;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
