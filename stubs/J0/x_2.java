// Stand-in: J0.x_2 is the code's name for androidx.fragment.app.Fragment; hands on to it. x, H, y and D are the
// code's onCreateView, onViewCreated, onDestroyView and onResume; A0 is mCalled; m getString, N requireContext,
// L requireActivity (h.g_2), d getViewModelStore, a getDefaultViewModelCreationExtras, R startActivity, i getContext, l getResources, k getParentFragmentManager, n getViewLifecycleOwner,
// K registerForActivityResult.
package J0;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

public class x_2 extends Fragment {
    /** The fragment's arguments under the code's names for mArguments, kept as setArguments sets them. */
    public Bundle arguments, a0, mArguments;

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        arguments = a0 = mArguments = args;
    }

    /** The code's mLifecycleRegistry: the fragment's Lifecycle, taken anew in each onCreate. */
    public androidx.lifecycle.C_2 mLifecycleRegistry;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        arguments = a0 = mArguments = getArguments();
        mLifecycleRegistry = new androidx.lifecycle.C_2(getLifecycle());
    }

    public boolean A0;

    public View x(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void H(View view, Bundle savedInstanceState) {
    }

    public void y() {
        A0 = true;
    }

    public void D() {
        A0 = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        H(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        y();
    }

    @Override
    public void onResume() {
        super.onResume();
        D();
    }

    public final String m(int id) {
        return getString(id);
    }

    public final Context N() {
        return requireContext();
    }

    public final h.g_2 L() {
        return (h.g_2) requireActivity();
    }

    public final androidx.lifecycle.j0_2 d() {
        return new androidx.lifecycle.j0_2(getViewModelStore());
    }

    public final N0.d_2 a() {
        return new N0.d_2(getDefaultViewModelCreationExtras());
    }

    public final void R(Intent intent) {
        startActivity(intent);
    }

    public final Context i() {
        return getContext();
    }

    public final Resources l() {
        return getResources();
    }

    public final FragmentManager k() {
        return getParentFragmentManager();
    }

    public final LifecycleOwner n() {
        return getViewLifecycleOwner();
    }

    public final <I, O> ActivityResultLauncher<I> K(ActivityResultContract<I, O> contract, ActivityResultCallback<O> callback) {
        return registerForActivityResult(contract, callback);
    }
}
