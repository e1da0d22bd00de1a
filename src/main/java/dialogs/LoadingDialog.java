package dialogs;

/** The signature and authentication screens' name for the app's progress dialog (widgets.ProgressDialog). */
public final class LoadingDialog extends widgets.ProgressDialog {
    public LoadingDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
