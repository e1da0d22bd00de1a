package language;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import app.elrivia.util.ConfigHolder;

/** The app's locale setter (LanguageSelectListener): keeps the picked language (pref "selectedLanguage") and puts it on the context's resources. */
public final class LocaleChanger {
    public static void setLocale(Context context, String language) {
        ConfigHolder.config.getPreferences().edit().putString("selectedLanguage", language).apply();
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(new Locale(language.toLowerCase(Locale.ROOT)));
        context.getResources().updateConfiguration(configuration, context.getResources().getDisplayMetrics());
    }
}
