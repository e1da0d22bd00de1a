// Stand-in: v2.y6_2 is the code's name for androidx.viewbinding.ViewBindings; a() is findChildViewById.
package v2;

import android.view.View;
import androidx.viewbinding.ViewBindings;

public final class y6_2 {
    public static View a(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
