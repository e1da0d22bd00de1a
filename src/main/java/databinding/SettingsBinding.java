package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the settings layout (SettingsBindingInflater builds it). The listeners name the views by their
 * ids, SettingsFragment by their roles: languageItem, themeItem, helpItem (About), rateAppItem (terms), legalItem
 * (privacy) and versionItem (contacts) are the rows, languageValue and themeValue their values.
 */
public final class SettingsBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout languageButton, option1, option2, option3, option4, themeButton;
    public final TextView selectedLanguage, themeText;
    public final Toolbar topAppBar;
    public final LinearLayout languageItem, helpItem, rateAppItem, legalItem, versionItem, themeItem;
    public final TextView languageValue, themeValue;
    public final Toolbar toolbar;

    public SettingsBinding(LinearLayout root, LinearLayout languageButton, LinearLayout option1, LinearLayout option2, LinearLayout option3, LinearLayout option4, TextView selectedLanguage, LinearLayout themeButton, TextView themeText, Toolbar topAppBar) {
        this.root = root;
        this.languageButton = languageItem = languageButton;
        this.option1 = helpItem = option1;
        this.option2 = rateAppItem = option2;
        this.option3 = legalItem = option3;
        this.option4 = versionItem = option4;
        this.selectedLanguage = languageValue = selectedLanguage;
        this.themeButton = themeItem = themeButton;
        this.themeText = themeValue = themeText;
        this.topAppBar = toolbar = topAppBar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
