package app.callbacks;

import androidx.activity.OnBackPressedCallback;
import kotlin.jvm.functions.Function0;

/**
 * The screens' back-press callback (an OnBackPressedCallback that runs an action); the web view's is kind 2, the
 * PIN pad's kind 4 (cancel); the other screens' kinds wait for them. enabled is handed to OnBackPressedCallback as the caller gives it.
 */
public final class ActionBackPressedCallback extends OnBackPressedCallback {
    public final int kind;
    public final Function0 action;

    public ActionBackPressedCallback(int kind, Function0 action, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void handleOnBackPressed() {
        action.invoke();
    }
}
