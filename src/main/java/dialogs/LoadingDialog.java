package dialogs;

/** The signature and authentication screens' name for the app's progress dialog (widgets.ProgressDialog). */
public class LoadingDialog extends app.dialogs.ProgressDialog {
    public LoadingDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
