package app.databinding;

import android.widget.LinearLayout;

/** SignatureActionHandler's name for the signature code screen's binding (databinding.SignatureDialogBinding); SignatureDialogBindingInflater builds this one. */
public final class SignatureDialogBinding extends databinding.SignatureDialogBinding {
    public SignatureDialogBinding(LinearLayout root) {
        super(root);
    }
}
