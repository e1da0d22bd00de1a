package core;

import app.signing.ui.DialogStyle;
import app.signing.ui.ToastDialogFragment;

import v2.L4;

/** The close button of the toast dialog (kind 8): closes it, and with PopBackStack also leaves the screen under it. */
public final class ActionHandler implements G5.l_2 {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ActionHandler(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object m(Object view) {
        ToastDialogFragment dialog = (ToastDialogFragment) target;
        dialog.dismiss();
        if (arg == DialogStyle.PopBackStack) {
            L4.a(dialog).m();
        }
        return t5.l_2.a;
    }
}
