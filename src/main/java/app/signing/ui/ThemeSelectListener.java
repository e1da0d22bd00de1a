/*
 * Applies a theme picked from the dialog. Rows 0, 1 and 2 set the theme label and the app-wide
 * night mode to dark, light or follow-system. The row index is then saved under "theme_mode" in
 * the shared preferences from ConfigHolder, and the dialog is closed.
 */
package app.signing.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import databinding.SettingsBinding;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.SettingsFragment;

import app.elrivia.util.ConfigHolder;

public final class ThemeSelectListener implements DialogInterface.OnClickListener {
    public final SettingsBinding binding;
    public final SettingsFragment fragment;

    public ThemeSelectListener(SettingsBinding settingsBinding, SettingsFragment settingsFragment) {
        this.binding = settingsBinding;
        this.fragment = settingsFragment;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsBinding settingsBinding = this.binding;
        H5.i.e("$this_with", settingsBinding);
        SettingsFragment settingsFragment = this.fragment;
        H5.i.e("this$0", settingsFragment);
        TextView textView = settingsBinding.themeText;
        // An index outside 0 to 2 leaves the label and mode as they were. The store below runs for
        // every index.
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    textView.setText(settingsFragment.getString(R.string.theme_device));
                    // setDefaultNightMode applies across the app, so open activities may be
                    // recreated with the new mode.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            } else {
                textView.setText(settingsFragment.getString(R.string.theme_light));
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            textView.setText(settingsFragment.getString(R.string.theme_dark));
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        SharedPreferences.Editor edit = ConfigHolder.config.preferences().edit();
        // Stores the row index, not the AppCompatDelegate constant. Dark is saved as 0, although
        // MODE_NIGHT_YES is 2.
        edit.putInt("theme_mode", i);
        edit.apply();
        edit.apply();
        dialogInterface.dismiss();
    }
}
