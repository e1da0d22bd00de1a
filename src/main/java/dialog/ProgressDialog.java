package dialog;

/** PreviewFilesSigningFragment's name for the app's progress dialog (widgets.ProgressDialog). */
public final class ProgressDialog extends widgets.ProgressDialog {
    public ProgressDialog(int kind, boolean cancelable) {
        super(kind, cancelable);
    }
}
