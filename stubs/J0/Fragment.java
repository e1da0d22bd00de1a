// Stand-in: J0.Fragment is the code's name for androidx.fragment.app.Fragment, for the screens that build their views
// by hand; it is J0.x_2, the code's other name for it, with onCreateView's two-argument form (x).
package J0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment extends x_2 {
    @Override
    public View x(LayoutInflater inflater, ViewGroup container) {
        return onCreateView(inflater, container);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
}
