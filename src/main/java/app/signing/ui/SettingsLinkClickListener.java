/*
 * Handles taps on settings entries by index. Index 0 navigates from settings to the about screen
 * through the activity's nav host controller. Indices 1, 2 and any other value open three fixed
 * web pages with ElriViaUtils.openUrl, using the fragment's context.
 */
package app.signing.ui;

import android.view.View;
import androidx.navigation.Navigation;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.SettingsFragment;

import app.elrivia.util.ElriViaUtils;

public final class SettingsLinkClickListener implements View.OnClickListener {
    /**
     * 1 and 2 pick the first two pages. Any value other than 0, 1 or 2, including a negative one,
     * opens the third.
     */
    public final int index;
    public final SettingsFragment fragment;

    public SettingsLinkClickListener(SettingsFragment settingsFragment, int index) {
        this.index = index;
        this.fragment = settingsFragment;
    }

    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                SettingsFragment settingsFragment = this.fragment;
                H5.i.e("this$0", settingsFragment);
                // Looks up the controller from the activity by nav_host_fragment, so the hosting
                // activity's layout must contain that host.
                Navigation.findNavController(settingsFragment.requireActivity(), R.id.nav_host_fragment).navigate(R.id.action_settingsFragment_to_aboutFragment, null, null);
                return;
            case 1:
                SettingsFragment settingsFragment2 = this.fragment;
                H5.i.e("this$0", settingsFragment2);
                ElriViaUtils.openUrl(settingsFragment2.requireContext(), "https://app.example/info/tos");
                return;
            case 2:
                SettingsFragment settingsFragment3 = this.fragment;
                H5.i.e("this$0", settingsFragment3);
                ElriViaUtils.openUrl(settingsFragment3.requireContext(), "https://app.example/info/privacy");
                return;
            default:
                SettingsFragment settingsFragment4 = this.fragment;
                H5.i.e("this$0", settingsFragment4);
                ElriViaUtils.openUrl(settingsFragment4.requireContext(), "https://app.example/info/contacts");
                return;
        }
    }
}
