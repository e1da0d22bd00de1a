package md.egov.elrivia.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_link_registration, which LinkRegistrationFragment builds by hand (kind: the merged binding's id). */
public final class LinkRegistrationBinding implements o1.a_2 {
    public final RelativeLayout root;
    public final MaterialButton cancelButton, confirmButton;
    public final TextView codeText, descriptionText;
    public final int kind;

    public LinkRegistrationBinding(RelativeLayout root, MaterialButton cancelButton, MaterialButton confirmButton, TextView codeText, TextView descriptionText, int kind) {
        this.root = root;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.codeText = codeText;
        this.descriptionText = descriptionText;
        this.kind = kind;
    }

    @Override
    public View a() {
        return root;
    }
}
