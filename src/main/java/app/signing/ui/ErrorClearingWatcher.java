/*
 * Watches one of three registration input fields and removes the error on the field's input layout
 * once the user empties it. The index given at construction picks the layout: 0 is the name
 * layout, 1 the date-of-birth container, and any other value the passport container.
 */
package app.signing.ui;

import android.text.Editable;
import android.text.TextWatcher;

import databinding.RegisterInputDataBinding;

import md.egov.elrivia.fragments.RegisterInputDataFragment;

public final class ErrorClearingWatcher implements TextWatcher {
    /**
     * Fixed for the watcher's life, so each field needs its own instance with its own index.
     */
    public final int index;
    public final RegisterInputDataFragment fragment;

    public ErrorClearingWatcher(RegisterInputDataFragment registerInputDataFragment, int index) {
        this.index = index;
        this.fragment = registerInputDataFragment;
    }

    public void afterTextChanged(Editable editable) {
        int i = this.index;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        switch (this.index) {
        }
    }

    // Clears the field's error once its text is emptied
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        int i4 = this.index;
        RegisterInputDataFragment registerInputDataFragment = this.fragment;
        switch (i4) {
            case 0:
                // String.valueOf turns a null sequence into the four-letter text "null", so only a
                // truly empty field clears the error. While the user is still typing, any error
                // shown stays.
                if (String.valueOf(charSequence).length() == 0) {
                    ((RegisterInputDataBinding) registerInputDataFragment.getBinding()).nameTextInputLayout.setError((CharSequence) null);
                    return;
                }
                return;
            case 1:
                if (String.valueOf(charSequence).length() == 0) {
                    ((RegisterInputDataBinding) registerInputDataFragment.getBinding()).dateOfBirthContainer.setError((CharSequence) null);
                    return;
                }
                return;
            // Any index other than 0 or 1, including a negative one, lands here on the passport
            // container.
            default:
                if (String.valueOf(charSequence).length() == 0) {
                    ((RegisterInputDataBinding) registerInputDataFragment.getBinding()).passportContainer.setError((CharSequence) null);
                    return;
                }
                return;
        }
    }
}
