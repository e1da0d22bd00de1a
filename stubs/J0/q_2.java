// Stand-in: J0.q_2 is the code's name for androidx.fragment.app.DialogFragment; T is onCreateDialog, M
// requireArguments, L requireActivity, Q setArguments, V show.
package J0;

import android.app.Dialog;
import android.os.Bundle;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class q_2 extends DialogFragment {
    public abstract Dialog T();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return T();
    }

    public final Bundle M() {
        return requireArguments();
    }

    public final FragmentActivity L() {
        return requireActivity();
    }

    public final void Q(Bundle args) {
        setArguments(args);
    }

    public final void V(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
