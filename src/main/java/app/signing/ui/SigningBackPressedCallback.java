package app.signing.ui;

import androidx.activity.OnBackPressedCallback;

import md.egov.elrivia.databinding.AuthCodeBinding;
import databinding.SignatureDialogBinding;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;

/**
 * The signing screens' back-press callback; the kind picks the screen, and back does what the screen's own
 * close control does: 3 the authentication code (close: cancel the request), 5 the files to sign (finish the
 * activity), 6 the signature code (cancel: cancel the session). enabled is handed to OnBackPressedCallback as
 * the caller gives it.
 */
public class SigningBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Object target;

    public SigningBackPressedCallback(int kind, Object target, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void handleOnBackPressed() {
        switch (kind) {
            case 3: {
                AuthenticationDialogFragment fragment = (AuthenticationDialogFragment) target;
                new AuthFragmentCallback(fragment, 0).invoke(((AuthCodeBinding) fragment.getBinding()).closeButton);
                return;
            }
            case 5:
                new ActionClickListener((PreviewFilesSigningFragment) target, 0).onClick(null);
                return;
            default: {
                SignatureDialogFragment fragment = (SignatureDialogFragment) target;
                new SignatureActionHandler(fragment, 0).invoke(((SignatureDialogBinding) fragment.getBinding()).cancelButton);
            }
        }
    }
}
