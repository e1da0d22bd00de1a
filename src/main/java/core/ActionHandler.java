package core;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;
import app.common.Event;
import app.signing.ui.DialogStyle;
import app.signing.ui.ToastDialogFragment;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.RegisterFinalFragment;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.Pair;

/**
 * Kind 7, RegisterFinalFragment's observer of registrationState: the registered phone goes to the success screen, a
 * refusal (a Throwable) back to the error screen with its message under "error", as RegisterDeviceFragment does.
 * Kind 8, the close button of the toast dialog: closes it, and with PopBackStack also leaves the screen under it.
 */
public final class ActionHandler implements Function1 {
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
                NavHostFragment.findNavController(fragment).popBackStack();
                if (event.content instanceof Throwable) {
                    NavHostFragment.findNavController(fragment).navigate(R.id.registerFail, BundleKt.bundleOf(new Pair[]{new Pair("error", ((Throwable) event.content).getMessage())}), null);
                } else {
                    NavHostFragment.findNavController(fragment).navigate(R.id.registerSuccessFragment, BundleKt.bundleOf(new Pair[]{new Pair("message", fragment.getString(R.string.phone_verified))}), null);
                }
            }
            return Unit.INSTANCE;
        }
        ToastDialogFragment dialog = (ToastDialogFragment) target;
        dialog.dismiss();
        if (arg == DialogStyle.PopBackStack) {
            NavHostFragment.findNavController(dialog).popBackStack();
        }
        return Unit.INSTANCE;
    }
}
