/*
 * Click listener for two home-screen buttons, sharing one class and choosing by an action number
 * fixed at construction. Both paths open the register-input-data destination from the home
 * fragment's navigation controller with an Integer "method" argument.
 */
package app.signing.ui;

import android.view.View;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.R;
import kotlin.Pair;

public final class HomeClickListener implements View.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeFragment homeFragment = this.fragment;
        switch (this.action) {
            // Action 0 passes method 14 and any other action passes 13, so the two buttons differ
            // only in that value.
            case 0:
                H5.i.e("this$0", homeFragment);
                NavHostFragment.findNavController(homeFragment).navigate(R.id.registerInputDataFragment, BundleKt.bundleOf(new Pair[]{new Pair("method", 14)}), null);
                break;
            default:
                H5.i.e("this$0", homeFragment);
                NavHostFragment.findNavController(homeFragment).navigate(R.id.registerInputDataFragment, BundleKt.bundleOf(new Pair[]{new Pair("method", 13)}), null);
                break;
        }
    }
}
