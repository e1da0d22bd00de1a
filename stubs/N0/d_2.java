// Stand-in: N0.d_2 is the code's name for androidx.lifecycle.viewmodel.CreationExtras; holds the real extras
// (h.g_2.a() and J0.x_2.a() hand them out, v2.R4 passes them on).
package N0;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class d_2 {
    public final CreationExtras extras;

    public d_2(CreationExtras extras) {
        this.extras = extras;
    }
}
