/*
 * Each instance shows at most one spinner dialog, because show dismisses any earlier one before
 * building the next; showLoading and showProgress are aliases for show, and hideLoading and
 * hideProgress are aliases for dismiss.
 */
package widgets;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/** A modal dialog with a spinner and a message while a request runs. */
public class ProgressDialog {
    public final boolean cancelable;
    public AlertDialog dialog;

    /**
     * Only cancelable is kept; it decides whether back or a tap outside can close the dialog.
     */
    public ProgressDialog(int kind, boolean cancelable) {
        this.cancelable = cancelable;
    }

    public final void show(Context context, String message) {
        dismiss();
        dialog = new MaterialAlertDialogBuilder(context).setMessage(message).setView(new ProgressBar(context)).setCancelable(cancelable).show();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            // Clearing the field makes a second dismiss a no-op.
            dialog = null;
        }
    }

    public final void showLoading(Context context, String message) {
        show(context, message);
    }

    public final void hideLoading() {
        dismiss();
    }

    public final void showProgress(Context context, String message) {
        show(context, message);
    }

    public final void hideProgress() {
        dismiss();
    }
}
