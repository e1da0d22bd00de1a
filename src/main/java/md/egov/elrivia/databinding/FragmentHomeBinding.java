/*
 * Groups the home screen's views, including a nested HomeStatusBinding for the status block, so
 * one object gives access to both the outer layout and the block's own views.
 */
package md.egov.elrivia.databinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/** View binding of the home layout (HomeBindingInflater builds it): the status block, the two registration cards and the placeholder. */
public final class FragmentHomeBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * content is a binding, not a view; its getRoot returns the status block's contentGroup, not
     * this layout's root.
     */
    public final HomeStatusBinding content;
    public final MaterialCardView signButton;
    public final MaterialCardView secondaryButton;
    public final LinearLayout placeholder;

    public FragmentHomeBinding(RelativeLayout root, HomeStatusBinding content, MaterialCardView signButton, MaterialCardView secondaryButton, LinearLayout placeholder) {
        this.root = root;
        this.content = content;
        this.signButton = signButton;
        this.secondaryButton = secondaryButton;
        this.placeholder = placeholder;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
