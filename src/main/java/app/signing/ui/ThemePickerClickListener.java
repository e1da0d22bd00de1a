/*
 * On click, opens a Material alert dialog that lists values under the select-theme title. It gives
 * the fragment and binding to a ThemeSelectListener, which applies the pick. The cancel button
 * uses a DismissClickListener built with 2. The rows in values must be in the order dark, light,
 * follow-system, because ThemeSelectListener maps rows 0, 1 and 2 to those modes by position.
 */
package app.signing.ui;

import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import databinding.SettingsBinding;

import handlers.DismissClickListener;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.SettingsFragment;

public final class ThemePickerClickListener implements View.OnClickListener {
    public final SettingsBinding binding;
    public final SettingsFragment fragment;
    /**
     * Holds labels only. Their order is what ThemeSelectListener's row indices refer to.
     */
    public final String[] values;

    public ThemePickerClickListener(SettingsFragment settingsFragment, String[] strArr, SettingsBinding settingsBinding) {
        this.fragment = settingsFragment;
        this.values = strArr;
        this.binding = settingsBinding;
    }

    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.fragment;
        H5.i.e("this$0", settingsFragment);
        String[] strArr = this.values;
        SettingsBinding settingsBinding = this.binding;
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(settingsFragment.requireContext());
        String string = settingsFragment.getString(R.string.selectTheme);
        alertDialogBuilder.setTitle(string);
        ThemeSelectListener themeSelectListener = new ThemeSelectListener(settingsBinding, settingsFragment);
        alertDialogBuilder.setItems(strArr, themeSelectListener);
        alertDialogBuilder.setPositiveButton(settingsFragment.getString(R.string.cancel), new DismissClickListener(2));
        alertDialogBuilder.show();
    }
}
