package app.handlers;

import android.content.Intent;
import android.view.View;

import app.elrivia.util.ConfigHolder;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;

/**
 * WelcomeActivity's clicks. Kind 0, the language row: picks one of the three languages, stores it and
 * shows the screen again in it. Kind 1, the accept button: once the checkbox is ticked, stores the
 * agreement and opens MainActivity.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public static final String[] CODES = {"ro", "en", "ru"};
    public final WelcomeActivity activity;
    public final int kind;

    public ActivityClickListener(WelcomeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 0) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(activity);
            builder.setItems(activity.languages, (dialog, which) -> {
                ConfigHolder.config.getPreferences().edit().putString("selectedLanguage", CODES[which]).apply();
                dialog.dismiss();
                activity.recreate();
            });
            builder.show();
        } else if (activity.binding.checkbox.isChecked()) {
            ConfigHolder.config.getPreferences().edit().putBoolean("agreements", true).apply();
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
