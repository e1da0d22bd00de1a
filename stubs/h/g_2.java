// Stand-in: h.g_2 is the code's name for androidx.appcompat.app.AppCompatActivity; hands on to it. o is
// getSupportFragmentManager, d getViewModelStore, a getDefaultViewModelCreationExtras.
package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.j0_2;

public class g_2 extends AppCompatActivity {
    public final FragmentManager o() {
        return getSupportFragmentManager();
    }

    public final j0_2 d() {
        return new j0_2(getViewModelStore());
    }

    public final N0.d_2 a() {
        return new N0.d_2(getDefaultViewModelCreationExtras());
    }
}
