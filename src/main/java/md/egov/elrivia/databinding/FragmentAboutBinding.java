package md.egov.elrivia.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the about layout (AboutBindingInflater builds it): the root and the portal button. */
public final class FragmentAboutBinding implements o1.a_2 {
    public final ConstraintLayout root;
    public final ImageView button;

    public FragmentAboutBinding(ConstraintLayout root, ImageView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View a() {
        return root;
    }
}
