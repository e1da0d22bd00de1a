// Stand-in: helpers.ViewBinder is the code's name for androidx.viewbinding.ViewBindings; hands on to it.
package helpers;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewBinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
