package handlers;

import android.view.View;

import databinding.MainBinding;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;

/**
 * MainActivity's scan button (kind 0 of app.handlers.ClickListener, whose other kinds wait for their
 * screens): selects the QR scanner in the bottom menu.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public ClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ((MainBinding) activity.getBinding()).bottomMenu.setSelectedItemId(R.id.activityFragment);
    }
}
