package G4;

/** The authentication screen's name for the app's progress dialog (widgets.ProgressDialog, dialogs.LoadingDialog). */
public final class ProgressDialog extends dialogs.LoadingDialog {
    public ProgressDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
