// Stand-in: J0.q_2 is the code's name for androidx.fragment.app.DialogFragment; T is onCreateDialog (d1 the dialog it
// made), x onCreateView, H onViewCreated, M requireArguments, L requireActivity, N requireContext, m getString,
// Q setArguments, V show.
package J0;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public abstract class q_2 extends DialogFragment {
    public Dialog d1;
    private Bundle dialogState;

    public Dialog T() {
        return super.onCreateDialog(dialogState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialogState = savedInstanceState;
        return d1 = T();
    }

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H(View view, Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        H(view, savedInstanceState);
    }

    public final Bundle M() {
        return requireArguments();
    }

    public final FragmentActivity L() {
        return requireActivity();
    }

    public final Context N() {
        return requireContext();
    }

    public final String m(int id) {
        return getString(id);
    }

    public final void Q(Bundle args) {
        setArguments(args);
    }

    public final void V(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
