package app.dialog;

/** SignatureActionHandler's name for the app's progress dialog (widgets.ProgressDialog). */
public class ProgressDialog extends widgets.ProgressDialog {
    public ProgressDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
