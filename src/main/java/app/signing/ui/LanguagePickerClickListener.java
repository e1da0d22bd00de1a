package app.signing.ui;

import android.view.View;

import databinding.SettingsBinding;

import handlers.DismissClickListener;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.SettingsFragment;

public final class LanguagePickerClickListener implements View.OnClickListener {
    public final SettingsBinding $this_with;
    public final SettingsFragment this$0;
    public final String[] values;
    public final String[] valuesText;

    public LanguagePickerClickListener(SettingsBinding settingsBinding, SettingsFragment settingsFragment, String[] strArr, String[] strArr2) {
        this.this$0 = settingsFragment;
        this.values = strArr;
        this.$this_with = settingsBinding;
        this.valuesText = strArr2;
    }

    public final void onClick(View view) {
        SettingsFragment settingsFragment = this.this$0;
        H5.i.e("this$0", settingsFragment);
        String[] strArr = this.values;
        SettingsBinding settingsBinding = this.$this_with;
        String[] strArr2 = this.valuesText;
        U2.b_2 alertDialogBuilder = new U2.b_2(settingsFragment.requireContext());
        String string = settingsFragment.getString(R.string.selectLanguage);
        h.b_2 alertParams = (h.b_2) alertDialogBuilder.W;
        alertParams.e = string;
        LanguageSelectListener languageSelectListener = new LanguageSelectListener(settingsBinding, settingsFragment, strArr, strArr2);
        alertParams.n = strArr;
        alertParams.p = languageSelectListener;
        alertDialogBuilder.d(settingsFragment.getString(R.string.cancel), new DismissClickListener(3));
        alertDialogBuilder.b();
    }
}
