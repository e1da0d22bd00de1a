// Stand-in: app.actionbar.g_2 is the code's name for androidx.appcompat.app.AppCompatActivity; hands on to it.
package app.actionbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

public class g_2 extends AppCompatActivity {
    public final FragmentManager o() {
        return getSupportFragmentManager();
    }
}
