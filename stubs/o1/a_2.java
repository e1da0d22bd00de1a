// Stand-in: o1.a_2 is the code's name for androidx.viewbinding.ViewBinding; a() is getRoot().
package o1;

import android.view.View;
import androidx.viewbinding.ViewBinding;

public interface a_2 extends ViewBinding {
    View a();

    @Override
    default View getRoot() {
        return a();
    }
}
