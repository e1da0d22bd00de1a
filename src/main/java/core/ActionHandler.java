package core;

import app.common.Event;
import app.signing.ui.DialogStyle;
import app.signing.ui.ToastDialogFragment;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.RegisterFinalFragment;

import v2.L4;
import v2.N6_2;

/**
 * Kind 7, RegisterFinalFragment's observer of registrationState: the registered phone goes to the success screen, a
 * refusal (a Throwable) back to the error screen with its message under "error", as RegisterDeviceFragment does.
 * Kind 8, the close button of the toast dialog: closes it, and with PopBackStack also leaves the screen under it.
 */
public final class ActionHandler implements kotlin.jvm.functions.Function1 {
    public final Object target;
    public final int kind;
    public final Object arg;

    public ActionHandler(Object target, int kind, Object arg) {
        this.target = target;
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public final Object invoke(Object value) {
        if (kind == 7) {
            Event event = (Event) value;
            if (!event.handled) {
                event.handled = true;
                RegisterFinalFragment fragment = (RegisterFinalFragment) target;
                L4.a(fragment).m();
                if (event.content instanceof Throwable) {
                    L4.a(fragment).k(R.id.registerFail, N6_2.a(new kotlin.Pair[]{new kotlin.Pair("error", ((Throwable) event.content).getMessage())}), null);
                } else {
                    L4.a(fragment).k(R.id.registerSuccessFragment, N6_2.a(new kotlin.Pair[]{new kotlin.Pair("message", fragment.getString(R.string.phone_verified))}), null);
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        ToastDialogFragment dialog = (ToastDialogFragment) target;
        dialog.dismiss();
        if (arg == DialogStyle.PopBackStack) {
            L4.a(dialog).m();
        }
        return kotlin.Unit.INSTANCE;
    }
}
