// Stand-in: h.b_2 is the code's name for AlertController.AlertParams: e title, g message, c icon, l cancelable,
// n items and p their listener; U2.b_2 applies them when it shows the dialog.
package h;

import android.content.DialogInterface;

public final class b_2 {
    public CharSequence e;
    public CharSequence g;
    public int c;
    public boolean l = true;
    public CharSequence[] n;
    public DialogInterface.OnClickListener p;
}
