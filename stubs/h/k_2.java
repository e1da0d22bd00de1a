// Stand-in: h.k_2 is the code's name for androidx.appcompat.app.AppCompatDelegate; k is setDefaultNightMode.
package h;

import androidx.appcompat.app.AppCompatDelegate;

public final class k_2 {
    public static void k(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
