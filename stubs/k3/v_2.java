// Stand-in: k3.v_2 is the code's name for Material's PasswordToggleEndIconDelegate (package-private there, so not reachable):
// f is its edit text, q() refreshIconState(); only what ClickListener's kind 9 calls.
package k3;

import android.widget.EditText;

public abstract class v_2 {
    public EditText f;

    public abstract void q();
}
