/*
 * On click, opens a Material alert dialog that lists the display names in values under the
 * select-language title. It passes the binding, the fragment and both arrays to a
 * LanguageSelectListener, which applies the pick. The cancel button uses a DismissClickListener
 * built with 3. The two arrays must line up by position, because the chosen row index is used to
 * read both of them.
 */
package app.signing.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.SettingsBinding;

import handlers.DismissClickListener;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.SettingsFragment;

public final class LanguagePickerClickListener implements View.OnClickListener {
    public final SettingsBinding binding;
    public final SettingsFragment fragment;
    public final String[] values;
    /**
     * Parallel to values: entry i is the value passed to the locale change when row i is picked.
     */
    public final String[] valuesText;

    public LanguagePickerClickListener(SettingsBinding settingsBinding, SettingsFragment settingsFragment, String[] strArr, String[] strArr2) {
        this.fragment = settingsFragment;
        this.values = strArr;
        this.binding = settingsBinding;
        this.valuesText = strArr2;
    }

    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        H5.i.e("this$0", settingsFragment);
        String[] strArr = this.values;
        SettingsBinding settingsBinding = this.binding;
        String[] strArr2 = this.valuesText;
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
        String string = settingsFragment.getString(R.string.selectLanguage);
        alertDialogBuilder.setTitle(string);
        LanguageSelectListener languageSelectListener = new LanguageSelectListener(settingsBinding, settingsFragment, strArr, strArr2);
        // The dialog rows come from values, so a clicked row's index is valid for values and for
        // valuesText alike.
        alertDialogBuilder.setItems(strArr, languageSelectListener);
        alertDialogBuilder.setPositiveButton(settingsFragment.getString(R.string.cancel), new DismissClickListener(3));
        alertDialogBuilder.show();
    }
}
