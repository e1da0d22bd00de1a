package localization;

import android.content.Context;

/**
 * The registration form's locale helper: pending until the app's language has been set again after a WebView was made
 * (a WebView resets the process locale; RegisterInputDataFragment does the work once).
 */
public final class LocaleHelper {
    public boolean pending = true;
    public final Object context;

    public LocaleHelper(Context context) {
        this.context = context;
    }
}
