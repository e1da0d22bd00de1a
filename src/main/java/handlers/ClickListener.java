package handlers;

import android.view.View;

import databinding.MainBinding;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;

import v2.H0_2;

/**
 * The kinds of app.handlers.ClickListener whose screens are in the build (its other kinds wait for theirs):
 * 0, MainActivity's scan button, selects the QR scanner in the bottom menu; 4 and 5, the toolbar's back arrow
 * of Settings and of the web view, go back.
 */
public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            ((MainBinding) ((MainActivity) target).getBinding()).bottomMenu.setSelectedItemId(R.id.activityFragment);
        } else {
            H0_2.a(((o1.a_2) target).a()).m();
        }
    }
}
