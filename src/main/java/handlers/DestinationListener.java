package handlers;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import databinding.MainBinding;

import md.egov.elrivia.activities.MainActivity;

/**
 * Shows the scan button and the bottom menu on the screens of the bottom menu, and hides them elsewhere;
 * back on those screens, the registration's progress panel goes.
 */
public final class DestinationListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        MainBinding binding = (MainBinding) activity.getBinding();
        if (binding.bottomMenu.getMenu().findItem(destination.getId()) != null) {
            activity.showMainViews();
            activity.setProgressVisible(false);
        } else {
            binding.scanQrCode.setVisibility(View.GONE);
            binding.bottomMenu.setVisibility(View.GONE);
        }
    }
}
