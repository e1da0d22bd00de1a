package databinding;

import android.widget.LinearLayout;

/** AuthFragmentCallback's name for the code screen's binding (e6.AuthCodeBinding); AuthBindingInflater builds this one. */
public final class AuthCodeBinding extends e6.AuthCodeBinding {
    public AuthCodeBinding(LinearLayout root) {
        super(root);
    }
}
