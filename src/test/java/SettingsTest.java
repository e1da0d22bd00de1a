/*
 * Drives Main's Settings tab under Robolectric, starting from Start's launch and accept helpers.
 * Every click is followed by idling the main looper so the queued navigation and view updates run
 * before Start.fragment reads the nav host's current destination. The theme check reads three
 * results of one dialog choice: the label, the stored preference and AppCompat's process-wide
 * night mode, which PhoneRunner resets to -1 after each test.
 */
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import app.elrivia.util.ConfigHolder;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.WelcomeActivity;
import md.egov.elrivia.fragments.FragmentAbout;
import md.egov.elrivia.fragments.SettingsFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/** The Settings tab of Main's bottom menu. */
@RunWith(PhoneRunner.class)
public class SettingsTest {
    /** A tap on Settings shows it, its About row shows About; picking the dark theme there shows it, stores theme_mode 0 and turns night mode on. */
    @Test
    public void settingsTabOpensAndTheDarkThemeIsStoredAndApplied() throws Exception {
        Activity main = Start.accept((WelcomeActivity) Start.launch());
        main.findViewById(R.id.settingsFragment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsFragment.class.getName(), Start.fragment(main));
        main.findViewById(R.id.option1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentAbout.class.getName(), Start.fragment(main));
        ((ComponentActivity) main).getOnBackPressedDispatcher().onBackPressed();
        // Without idling, the back press has not popped About yet and the next assertion still
        // sees FragmentAbout.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SettingsFragment.class.getName(), Start.fragment(main));

        TextView theme = main.findViewById(R.id.themeText);
        assertEquals(main.getString(R.string.theme_device), theme.getText().toString());
        main.findViewById(R.id.themeButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's list item at position 0 is the dark theme, as the label check below shows;
        // the view argument is null because no row view is needed.
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.theme_dark), theme.getText().toString());
        // The default 2 only applies when the key is missing, so reading 0 proves the choice was
        // written.
        assertEquals(0, ConfigHolder.config.getPreferences().getInt("theme_mode", 2));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
