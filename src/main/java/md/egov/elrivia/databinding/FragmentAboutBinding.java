package md.egov.elrivia.databinding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** View binding of the about layout (AboutBindingInflater builds it): the root and the portal button. */
public final class FragmentAboutBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView button;

    public FragmentAboutBinding(ConstraintLayout root, ImageView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
