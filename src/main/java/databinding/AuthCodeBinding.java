package databinding;

import android.widget.LinearLayout;

/** AuthFragmentCallback's name for the code screen's binding (md.egov.elrivia.databinding.AuthCodeBinding); AuthBindingInflater builds this one. */
public final class AuthCodeBinding extends md.egov.elrivia.databinding.AuthCodeBinding {
    public AuthCodeBinding(LinearLayout root) {
        super(root);
    }
}
