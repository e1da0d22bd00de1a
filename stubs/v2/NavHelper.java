// Stand-in: v2.NavHelper is the code's name for androidx.navigation.fragment.NavHostFragment's findNavController.
package v2;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

public final class NavHelper {
    public static NavController findNavController(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
