/*
 * Applies the language picked in the settings dialog. It shows the chosen display name on the
 * settings screen and closes the dialog. If the chosen locale value differs from the stored
 * selection, it switches the app locale, starts the splash activity and finishes the current
 * activity, so the UI is rebuilt in the new language.
 */
package app.signing.ui;

import android.content.DialogInterface;
import android.content.Intent;

import databinding.SettingsBinding;

import md.egov.elrivia.activities.SplashActivity;
import md.egov.elrivia.fragments.SettingsFragment;

import app.elrivia.util.ElriViaUtils;

import language.LocaleChanger;
import kotlin.text.StringsKt;

public final class LanguageSelectListener implements DialogInterface.OnClickListener {
    public final SettingsBinding binding;
    public final SettingsFragment fragment;
    public final String[] values;
    public final String[] valuesText;

    public LanguageSelectListener(SettingsBinding settingsBinding, SettingsFragment settingsFragment, String[] strArr, String[] strArr2) {
        this.binding = settingsBinding;
        this.values = strArr;
        this.fragment = settingsFragment;
        this.valuesText = strArr2;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        SettingsBinding settingsBinding = this.binding;
        String[] strArr = this.values;
        SettingsFragment settingsFragment = this.fragment;
        H5.i.e("this$0", settingsFragment);
        String[] strArr2 = this.valuesText;
        // Set before the check, so the label shows the choice even when no restart follows.
        settingsBinding.selectedLanguage.setText(strArr[i]);
        dialogInterface.dismiss();
        // Restart from the splash screen only when the language actually changes
        if (!StringsKt.contains(ElriViaUtils.getSelectedLanguage(), strArr2[i], false)) {
            // The test is a case-sensitive substring match on the stored selection. A stored
            // "en_US" already contains "en", so picking "en" would not restart.
            LocaleChanger.setLocale(settingsFragment.requireContext(), strArr2[i]);
            settingsFragment.startActivity(new Intent(settingsFragment.requireActivity(), SplashActivity.class));
            settingsFragment.requireActivity().finish();
        }
    }
}
