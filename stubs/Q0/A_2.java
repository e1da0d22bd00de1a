// Stand-in: Q0.A_2 is the code's name for androidx.navigation.NavController; hands on to the host's controller.
package Q0;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class A_2 {
    public final NavController a;

    public A_2(NavController controller) {
        a = controller;
    }

    public void k(int id, Bundle args, NavOptions options) {
        a.navigate(id, args, options);
    }

    public void navigate(int id, Bundle args, NavOptions options) {
        a.navigate(id, args, options);
    }

    public boolean m() {
        return a.popBackStack();
    }

    public void b(NavController.OnDestinationChangedListener listener) {
        a.addOnDestinationChangedListener(listener);
    }
}
