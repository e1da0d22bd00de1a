/*
 * Shows and edits app settings: language, theme, and rows for help, rating, legal and version.
 * setupViews reads the saved language and the theme_mode preference to fill the two value labels,
 * then passes the label arrays to the language and theme picker listeners and wires the remaining
 * rows and the toolbar navigation button.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import language.LanguageManager;

import databinding.SettingsBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.LanguagePickerClickListener;
import app.signing.ui.ProviderFactory;
import app.signing.ui.SettingsBindingInflater;
import app.signing.ui.SettingsLinkClickListener;
import app.signing.ui.ThemePickerClickListener;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;

import app.handlers.ClickListener;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import wrappers.SettingsHolder;
import md.egov.elrivia.R;

public final class SettingsFragment extends BaseBindingFragment<DefaultScopedViewModel, SettingsBinding> {
    public final SettingsBindingInflater bindingInflater = SettingsBindingInflater.INSTANCE;
    /**
     * Lazy with thread-safety mode NONE; getViewModel creates the view model on first call and
     * returns the cached one afterwards.
     */
    public final Object viewModelLazy;
    public final LanguageManager languageHelper = new LanguageManager();
    public final ButtonAction listenerFactory;

    public SettingsFragment() {
        FragmentValueProvider factory = new FragmentValueProvider(this, 7);
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ProviderFactory(this, factory, 15));
        // Every getCallbacks call returns this same ButtonAction instance.
        this.listenerFactory = ButtonAction.ACTION_6;
    }

    @Override
    public final Function3 getBindingInflater() {
        return bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
        return listenerFactory;
    }

    @Override
    public final ScopedViewModel getViewModel() {
        return (DefaultScopedViewModel) ((Lazy) viewModelLazy).getValue();
    }

    @Override
    public final void setupViews() {
        SettingsBinding binding = (SettingsBinding) getBinding();

        languageHelper.getClass();
        SettingsHolder settings = ConfigHolder.config;
        String currentLanguage = ElriViaUtils.getSelectedLanguage();
        // Switches on the string's hash code and confirms with equals; any code other than en, ro
        // or ru leaves languageValue as the layout set it.
        switch (currentLanguage.hashCode()) {
            case 3241:
                if (currentLanguage.equals("en")) binding.languageValue.setText("English");
                break;
            case 3645:
                if (currentLanguage.equals("ro")) binding.languageValue.setText("Română");
                break;
            case 3651:
                if (currentLanguage.equals("ru")) binding.languageValue.setText("Русский");
                break;
        }

        // Ordered dark, light, device, the same order as theme_mode values 0, 1 and 2 in the
        // switch below.
        String[] themeOptions = {getString(R.string.theme_dark), getString(R.string.theme_light), getString(R.string.theme_device)};
        // Parallel arrays: the name at each index belongs to the code at the same index, e.g.
        // index 1 pairs English with en; the listener receives both.
        String[] languageNames = {"Română", "English", "Русский"};
        String[] languageCodes = {"ro", "en", "ru"};

        // Falls back to 2, the device label, when no theme has been saved; a stored value outside
        // 0 to 2 leaves themeValue unchanged.
        int themeMode = ConfigHolder.config.getPreferences().getInt("theme_mode", 2);
        switch (themeMode) {
            case 0:
                binding.themeValue.setText(getString(R.string.theme_dark));
                break;
            case 1:
                binding.themeValue.setText(getString(R.string.theme_light));
                break;
            case 2:
                binding.themeValue.setText(getString(R.string.theme_device));
                break;
        }

        LanguagePickerClickListener langListener = new LanguagePickerClickListener(binding, this, languageNames, languageCodes);
        binding.languageItem.setOnClickListener(langListener);

        ThemePickerClickListener themeListener = new ThemePickerClickListener(this, themeOptions, binding);
        binding.themeItem.setOnClickListener(themeListener);

        // Each settings row gets its own SettingsLinkClickListener, told apart only by the
        // integer: 0 for help, 1 for rate app, 2 for legal, 3 for version.
        SettingsLinkClickListener helpListener = new SettingsLinkClickListener(this, 0);
        binding.helpItem.setOnClickListener(helpListener);

        ClickListener toolbarNavListener = new ClickListener(4, binding);
        binding.toolbar.setNavigationOnClickListener(toolbarNavListener);

        SettingsLinkClickListener rateAppListener = new SettingsLinkClickListener(this, 1);
        binding.rateAppItem.setOnClickListener(rateAppListener);

        SettingsLinkClickListener legalListener = new SettingsLinkClickListener(this, 2);
        binding.legalItem.setOnClickListener(legalListener);

        SettingsLinkClickListener versionListener = new SettingsLinkClickListener(this, 3);
        binding.versionItem.setOnClickListener(versionListener);
    }
}
