// Stand-in: app.actionbar.g_2 is the code's name for androidx.appcompat.app.AppCompatActivity; it is h.g_2, the code's
// other name for it.
package app.actionbar;

public class g_2 extends h.g_2 {
}
