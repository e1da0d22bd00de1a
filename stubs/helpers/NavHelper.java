// Stand-in: helpers.NavHelper is the code's name for androidx.navigation.fragment.NavHostFragment's findNavController
// (the controller as Q0.A_2, as v2.L4 gives it).
package helpers;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import Q0.A_2;

public final class NavHelper {
    public static A_2 findNavController(Fragment fragment) {
        return new A_2(NavHostFragment.findNavController(fragment));
    }
}
