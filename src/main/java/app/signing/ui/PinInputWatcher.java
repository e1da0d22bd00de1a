/*
 * Keeps PinFragment's delete and confirm buttons in line with the PIN text after each change.
 * Delete is usable once there is any text, and confirm only once the text reaches
 * fragment.maxPinLength.
 */
package app.signing.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.PinFragment;

import databinding.PinBinding;

public final class PinInputWatcher implements TextWatcher {
    public final PinBinding binding;
    public final PinFragment fragment;

    public PinInputWatcher(PinBinding pinBinding, PinFragment pinFragment) {
        this.binding = pinBinding;
        this.fragment = pinFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        // A null editable leaves both buttons as they were.
        if (editable == null) {
            return;
        }
        PinBinding pinBinding = this.binding;
        View view = pinBinding.deleteButton;
        boolean z = false;
        view.setEnabled(editable.length() > 0);
        view.setAlpha(editable.length() > 0 ? 1.0f : 0.2f);
        // A length at or above maxPinLength enables confirm. One character short keeps it
        // disabled, at 0.2 alpha and with the disabled background.
        if (editable.length() >= this.fragment.maxPinLength) {
            z = true;
        }
        View view2 = pinBinding.confirmButton;
        view2.setEnabled(z);
        view2.setAlpha(z ? 1.0f : 0.2f);
        if (z) {
            view2.setBackgroundResource(R.drawable.pin_button_normal);
        } else {
            view2.setBackgroundResource(R.drawable.pin_button_disaled);
        }
    }

    /**
     * Only the final text matters, so the other two callbacks are empty.
     */
    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
