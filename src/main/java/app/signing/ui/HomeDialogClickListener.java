/*
 * Handles the home screen's dialog button clicks, with one class covering seven behaviours picked
 * by an action number fixed at construction. Each branch works through the held HomeFragment: its
 * binding's biometric switch, its view model, its progress dialog and its permission launcher.
 * Branches 0 to 3 turn biometrics off, restore the switch, launch ValidatePinCoroutine or reset
 * the switch to off; 4, 5 and the default clear the session or launch StartRevokeCoroutine. The
 * which argument is never read, so the pressed button matters only through which listener instance
 * was attached to it.
 */
package app.signing.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;
import androidx.core.content.ContextCompat;

import app.auth.BiometricViewModel;
import app.auth.StartRevokeCoroutine;
import app.auth.ValidatePinCoroutine;
import app.elrivia.util.ConfigHolder;
import app.elrivia.util.ElriViaUtils;

import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.fragments.HomeFragment;

import widgets.ProgressDialog;
import md.egov.elrivia.R;

public final class HomeDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final HomeFragment fragment;

    public HomeDialogClickListener(HomeFragment homeFragment, int action) {
        this.action = action;
        this.fragment = homeFragment;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        HomeFragment thisRef = this.fragment;
        switch (this.action) {
            case 0:
                H5.i.e("this$0", thisRef);
                ((FragmentHomeBinding) thisRef.getBinding()).content.biometricSwitch.setChecked(false);
                thisRef.authType = 0;
                thisRef.getViewModel().getClass();
                BiometricViewModel.updateBiometricKey(null, false);
                Toast.makeText(thisRef.requireContext(), thisRef.getString(R.string.biometrics_disabled), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                H5.i.e("this$0", thisRef);
                dialogInterface.dismiss();
                ((FragmentHomeBinding) thisRef.getBinding()).content.biometricSwitch.setChecked(true);
                return;
            case 2:
                H5.i.e("this$0", thisRef);
                // Requires dialogHelper to be set before this branch runs; a null value leaves it
                // through the exception path below rather than reaching the permission check.
                if (thisRef.dialogHelper == null) {
                    H5.i.j("biometricsUtils");
                    throw null;
                }
                Context context = thisRef.requireContext();
                int sdk = Build.VERSION.SDK_INT;
                // On API 28 (P) and above the USE_BIOMETRIC permission is checked, below it
                // USE_FINGERPRINT; the same choice is repeated for the request further down.
                if (ContextCompat.checkSelfPermission(context, sdk >= Build.VERSION_CODES.P ? "android.permission.USE_BIOMETRIC" : "android.permission.USE_FINGERPRINT") == PackageManager.PERMISSION_GRANTED) {
                    ProgressDialog progressDialog = thisRef.progressDialog;
                    // progressDialog must also be set by the time this branch runs.
                    if (progressDialog == null) {
                        H5.i.j("progressDialog");
                        throw null;
                    }
                    Context dialogContext = thisRef.getContext();
                    String message = thisRef.getString(R.string.progress_checking_data);
                    H5.i.d("getString(...)", message);
                    // Shown before ValidatePinCoroutine is launched in the view model's scope, so
                    // progress is visible as the work begins.
                    progressDialog.show(dialogContext, message);
                    BiometricViewModel viewModel = thisRef.getViewModel();
                    viewModel.getClass();
                    viewModel.launchInScope(new ValidatePinCoroutine(viewModel, null));
                } else {
                    // Ask for the biometric permission first.
                    String permission = sdk >= Build.VERSION_CODES.P ? "android.permission.USE_BIOMETRIC" : "android.permission.USE_FINGERPRINT";
                    thisRef.activityResultLauncher.launch(permission);
                }
                return;
            case 3:
                H5.i.e("this$0", thisRef);
                // Unlike case 0, only the switch is reset; the stored biometric key and authType
                // are left as they are.
                dialogInterface.dismiss();
                ((FragmentHomeBinding) thisRef.getBinding()).content.biometricSwitch.setChecked(false);
                return;
            case 4: {
                H5.i.e("this$0", thisRef);
                wrappers.SettingsHolder config = ConfigHolder.config;
                ElriViaUtils.clearSession();
                // Both session-clearing branches clear the session and set the status icon off;
                // only case 4 then posts state 4 to the view model.
                thisRef.updateStatusIcon(false);
                thisRef.getViewModel().postState(4);
                return;
            }
            case 5:
                H5.i.e("this$0", thisRef);
                ProgressDialog progressDialog2 = thisRef.progressDialog;
                if (progressDialog2 == null) {
                    H5.i.j("progressDialog");
                    throw null;
                }
                Context dialogContext2 = thisRef.getContext();
                String message2 = thisRef.getString(R.string.progress_checking_data);
                H5.i.d("getString(...)", message2);
                // Same progress message as case 2, then StartRevokeCoroutine is launched; no
                // permission check precedes it.
                progressDialog2.show(dialogContext2, message2);
                BiometricViewModel viewModel3 = thisRef.getViewModel();
                viewModel3.getClass();
                viewModel3.launchInScope(new StartRevokeCoroutine(viewModel3, null));
                return;
            // Covers action 6 and any other unlisted value.
            default: {
                H5.i.e("this$0", thisRef);
                wrappers.SettingsHolder config = ConfigHolder.config;
                ElriViaUtils.clearSession();
                thisRef.updateStatusIcon(false);
                return;
            }
        }
    }
}
