// Stand-in: U2.b_2 is the code's name for com.google.android.material.dialog.MaterialAlertDialogBuilder; W holds
// the params (h.b_2), d and c are setPositiveButton and setNegativeButton, b is show.
package U2;

import android.content.Context;
import android.content.DialogInterface;
import androidx.appcompat.app.AlertDialog;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class b_2 extends MaterialAlertDialogBuilder {
    public final Object W = new h.b_2();

    public b_2(Context context) {
        super(context);
    }

    public b_2 d(CharSequence text, DialogInterface.OnClickListener listener) {
        setPositiveButton(text, listener);
        return this;
    }

    public b_2 c(CharSequence text, DialogInterface.OnClickListener listener) {
        setNegativeButton(text, listener);
        return this;
    }

    public AlertDialog b() {
        h.b_2 params = (h.b_2) W;
        setTitle(params.e).setMessage(params.g).setCancelable(params.l);
        if (params.c != 0) {
            setIcon(params.c);
        }
        if (params.n != null) {
            setItems(params.n, params.p);
        }
        return show();
    }
}
