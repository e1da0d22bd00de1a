// Stand-in: support.NavHelper is the code's name for NavHostFragment's findNavController (navigatorFor), giving a navigation.Navigator.
package support;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

public final class NavHelper {
    public static navigation.Navigator navigatorFor(Fragment fragment) {
        return new navigation.Navigator(NavHostFragment.findNavController(fragment));
    }
}
