/*
 * A one-argument click action that dismisses the integrity verdict dialog held in target, whatever
 * argument it receives.
 */
package app.signing.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** IntegrityVerdictDialog's close button (kind 5; view is the dialog's root): closes the dialog. */
public final class IntegrityVerdictCloseAction extends Lambda implements Function1 {
    public final Object view;
    public final int kind;
    public final Object target;

    public IntegrityVerdictCloseAction(Object view, int kind, Object target) {
        super(1);
        this.view = view;
        this.kind = kind;
        this.target = target;
    }

    /**
     * The argument is ignored. target must be an IntegrityVerdictDialog, or the cast throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        ((IntegrityVerdictDialog) target).dismiss();
        return Unit.INSTANCE;
    }
}
