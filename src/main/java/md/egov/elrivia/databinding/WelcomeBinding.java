package md.egov.elrivia.databinding;

import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of the welcome layout: the accept checkbox and button, the language row and its text, the EULA text. */
public final class WelcomeBinding implements ViewBinding {
    public final LinearLayout root;
    public final CheckBox checkbox;
    public final MaterialButton button;
    public final LinearLayout layout;
    public final TextView languageText;
    public final TextView linkText;

    public WelcomeBinding(LinearLayout root, CheckBox checkbox, MaterialButton button, LinearLayout layout, TextView languageText, TextView linkText) {
        this.root = root;
        this.checkbox = checkbox;
        this.button = button;
        this.layout = layout;
        this.languageText = languageText;
        this.linkText = linkText;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
