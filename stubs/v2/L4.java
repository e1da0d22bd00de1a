// Stand-in: v2.L4 is the code's name for androidx.navigation.fragment.NavHostFragment's findNavController.
package v2;

import Q0.A_2;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class L4 {
    public static A_2 a(Fragment fragment) {
        return new A_2(NavHostFragment.findNavController(fragment));
    }
}
