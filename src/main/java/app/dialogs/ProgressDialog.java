package app.dialogs;

/** AuthenticationCallback's name for the app's progress dialog (widgets.ProgressDialog). */
public class ProgressDialog extends app.dialog.ProgressDialog {
    public ProgressDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
