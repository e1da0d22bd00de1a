// Stand-in: k3.d_2 is the code's name for Material's ClearTextEndIconDelegate (package-private there, so not reachable):
// i is its edit text, q() refreshIconState(); only what ClickListener's kind 7 calls.
package k3;

import android.widget.EditText;

public abstract class d_2 {
    public EditText i;

    public abstract void q();
}
