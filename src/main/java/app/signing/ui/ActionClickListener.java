/*
 * Handles two kinds of click on PreviewFilesSigningFragment, picked by kind: kind 0 finishes the
 * hosting activity, and any other kind prepares the shared StatusViewModel and then opens the PIN
 * entry screen.
 */
package app.signing.ui;

import android.view.View;
import androidx.navigation.fragment.NavHostFragment;

import androidx.fragment.app.Fragment;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;

import app.auth.StatusViewModel;
import app.elrivia.util.PinViewState;
import kotlin.Lazy;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 closes the activity and every other value starts PIN entry.
     */
    public final int kind;
    public final PreviewFilesSigningFragment fragment;

    public ActionClickListener(PreviewFilesSigningFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PreviewFilesSigningFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                Fragment this$0 = fragment;
                H5.i.e("this$0", this$0);
                this$0.requireActivity().finish();
                break;
            default:
                H5.i.e("this$0", fragment);
                StatusViewModel viewModel = (StatusViewModel) ((Lazy) fragment.secondaryViewModel).getValue();
                String text = fragment.getString(R.string.auth);
                H5.i.d("getString(...)", text);
                PinViewState state = new PinViewState(0, 1, text, "");
                // Posted before navigating so the PIN screen finds a state with the auth title
                // already set. That screen observes statusLive and reads its current value on
                // confirm.
                viewModel.statusLive.setValue(state);
                NavHostFragment.findNavController(fragment).navigate(R.id.nav_enter_pin, null, null);
                break;
        }
    }
}
