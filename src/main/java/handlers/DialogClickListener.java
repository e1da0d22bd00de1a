package handlers;

import android.content.DialogInterface;

import app.update.UpdateFlow;

import md.egov.elrivia.activities.MainActivity;

/** The buttons of the dialog shown when the forced update was cancelled: 0 starts the update again, 1 closes the app. */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public DialogClickListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (kind == 0) {
            UpdateFlow.check(activity);
        } else {
            activity.finish();
        }
    }
}
