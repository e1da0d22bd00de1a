/*
 * Applies the stored language to the app resources, then builds the welcome screen from the
 * inflated layout, checking each of five child views in turn and throwing if any is absent. Once
 * the binding exists, it shows the current language's name, renders the EULA text as markdown, and
 * wires the language row and continue button to ActivityClickListener with modes 0 and 1. The
 * locale must be set before inflation and before getString, or the screen would show the previous
 * language's strings.
 */
package md.egov.elrivia.activities;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatActivity;
import app.handlers.ActivityClickListener;

import com.google.android.material.button.MaterialButton;

import app.elrivia.util.ElriViaUtils;

import java.util.Locale;

import language.LanguageManager;

import md.egov.elrivia.R;
import md.egov.elrivia.databinding.WelcomeBinding;

public final class WelcomeActivity extends AppCompatActivity {
    public WelcomeBinding binding;
    public static final int DEFAULT_INDEX = 0;
    public final String[] languages = {"Română", "English", "Русский"};
    public final LanguageManager languageManager = new LanguageManager();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String selectedLanguage = ElriViaUtils.getSelectedLanguage();
        Resources resources = getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        Configuration config = resources.getConfiguration();
        // Lowercasing with Locale.ROOT keeps the tag independent of the device locale's case
        // rules, so "EN" becomes "en" everywhere.
        config.setLocale(new Locale(selectedLanguage.toLowerCase(Locale.ROOT)));
        resources.updateConfiguration(config, metrics);

        // The layout is inflated with no parent, so its root LinearLayout becomes the content view
        // directly.
        View view = getLayoutInflater().inflate(R.layout.activity_welcome, null, false);
        // Id of the view being looked up, reported if it is missing
        int missingId = R.id.consentCheckBox;
        CheckBox checkbox = (CheckBox) ViewBindings.findChildViewById(view, R.id.consentCheckBox);
        if (checkbox != null) {
            // missingId is advanced before each lookup, so the exception names the first view that
            // was not found.
            missingId = R.id.continue_bt;
            MaterialButton button = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continue_bt);
            if (button != null) {
                missingId = R.id.languageButton;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.languageButton);
                if (layout != null) {
                    missingId = R.id.selectedLanguage;
                    TextView languageText = (TextView) ViewBindings.findChildViewById(view, R.id.selectedLanguage);
                    if (languageText != null) {
                        missingId = R.id.linkText;
                        TextView linkText = (TextView) ViewBindings.findChildViewById(view, R.id.linkText);
                        if (linkText != null) {
                            LinearLayout root = (LinearLayout) view;
                            binding = new WelcomeBinding(root, checkbox, button, layout, languageText, linkText);
                            setContentView(root);

                            // The switch compares the stored value before lowercasing, so only
                            // exactly "ro", "en" or "ru" change the label; any other value leaves
                            // the layout's default text.
                            switch (selectedLanguage) {
                                case "ro" -> binding.languageText.setText("Română");
                                case "en" -> binding.languageText.setText("English");
                                case "ru" -> binding.languageText.setText("Русский");
                            }

                            binding.layout.setOnClickListener(new ActivityClickListener(this, 0));

                            ElriViaUtils.renderMarkdown(this, binding.linkText, getString(R.string.eula_text));

                            binding.button.setOnClickListener(new ActivityClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
