// Stand-in: Q0.A_2 is the code's name for androidx.navigation.NavController; hands on to the host's controller (k navigate, m popBackStack(), n popBackStack(id, inclusive), h getGraph).
package Q0;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class A_2 {
    public final NavController a;

    public A_2(NavController controller) {
        a = controller;
    }

    /** options: a NavOptions, its stand-in D_2, or null. */
    public void k(int id, Bundle args, Object options) {
        a.navigate(id, args, options instanceof D_2 ? ((D_2) options).options : (NavOptions) options);
    }

    public boolean n(int destinationId, boolean inclusive) {
        return a.popBackStack(destinationId, inclusive);
    }

    /** getGraph(); its g0 is the graph's id. */
    public Graph h() {
        return new Graph(a.getGraph().getId());
    }

    public static final class Graph {
        public final int g0;

        public Graph(int id) {
            g0 = id;
        }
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
