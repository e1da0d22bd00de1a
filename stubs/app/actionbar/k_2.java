// Stand-in: app.actionbar.k_2 is the code's name for androidx.appcompat.app.AppCompatDelegate; hands on to it.
package app.actionbar;

import androidx.appcompat.app.AppCompatDelegate;

public final class k_2 {
    public static void k(int mode) {
        AppCompatDelegate.setDefaultNightMode(mode);
    }
}
