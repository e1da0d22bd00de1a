// Stand-in: v2.ViewBinder is the code's name for androidx.viewbinding.ViewBindings; hands on to it.
package v2;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class ViewBinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
