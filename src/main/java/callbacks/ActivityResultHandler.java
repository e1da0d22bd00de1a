package callbacks;

import androidx.activity.result.ActivityResultCallback;

import app.signing.ui.HomeDialogClickListener;

import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.HomeFragment;

/**
 * HomeFragment's answer to the biometric permission request: granted goes on as the confirm button
 * does (HomeDialogClickListener 2), refused sets the switch back.
 */
public final class ActivityResultHandler implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final HomeFragment fragment;

    public ActivityResultHandler(int kind, HomeFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            new HomeDialogClickListener(fragment, 2).onClick(null, 0);
        } else {
            ((FragmentHomeBinding) fragment.getBinding()).content.biometricSwitch.setChecked(false);
        }
    }
}
