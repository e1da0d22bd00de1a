/*
 * Shows the splash layout after applying the stored language and night mode, then after 500 ms
 * opens the main screen if agreements were accepted, or the welcome screen otherwise. A new intent
 * that arrives while the splash is showing skips the delay and navigates at once.
 */
package md.egov.elrivia.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import helpers.LifecycleHelper;

import java.util.Locale;

import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;
import md.egov.elrivia.R;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public final LifecycleHelper lifecycleHelper = new LifecycleHelper();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String language = ElriViaUtils.getLanguage();
        Resources resources = getResources();
        DisplayMetrics displayMetrics = resources.getDisplayMetrics();
        Configuration configuration = resources.getConfiguration();
        // The language is lower-cased with the root locale before it is applied, as MainActivity
        // does, so the splash layout inflates with that locale.
        String languageCode = language.toLowerCase(Locale.ROOT);
        configuration.setLocale(new Locale(languageCode));
        resources.updateConfiguration(configuration, displayMetrics);
        // The inflated root is cast to LinearLayout, and a null root fails at once.
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        View rootView = (LinearLayout) view;
        setContentView(rootView);
        // Stored theme_mode 0 (dark) maps to AppCompatDelegate.setDefaultNightMode(2), 1 (light) maps to AppCompatDelegate.setDefaultNightMode(1), and 2 (the default) maps to
        // AppCompatDelegate.setDefaultNightMode(-1). Any other value leaves the mode unchanged.
        int themeMode = ConfigHolder.config.getPreferences().getInt("theme_mode", 2);
        if (themeMode != 0) {
            if (themeMode != 1) {
                if (themeMode == 2) {
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
                }
            } else {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            }
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        }
        // Reads the activity's current intent when the 500 ms delay ends, not when the call is
        // posted.
        rootView.postDelayed(() -> navigateNext(getIntent()), 500L);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        navigateNext(intent);
    }

    public final void navigateNext(Intent intent) {
        // Once this activity has navigated or been left, the delayed call has nothing to do.
        if (isFinishing()) return;
        // The agreements flag defaults to false, so a first launch goes to the welcome screen. The
        // main screen receives the incoming intent's extras, so notification fields reach
        // MainActivity.handleIntent.
        if (ConfigHolder.config.getPreferences().getBoolean("agreements", false)) {
            Intent mainIntent = new Intent(this, MainActivity.class);
            mainIntent.putExtras(intent);
            startActivity(mainIntent);
            finish();
        } else {
            startActivity(new Intent(this, WelcomeActivity.class));
            finish();
        }
    }
}
