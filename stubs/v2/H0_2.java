// Stand-in: v2.H0_2 is the code's name for androidx.navigation.Navigation; b(activity) finds the controller of the
// main layout's nav host, whose id R8 folded into the call; a(view) is findNavController(view).
package v2;

import Q0.A_2;
import android.view.View;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import md.egov.elrivia.R;

public final class H0_2 {
    public static A_2 a(View view) {
        return new A_2(Navigation.findNavController(view));
    }

    public static A_2 b(FragmentActivity activity) {
        return new A_2(((NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)).getNavController());
    }
}
