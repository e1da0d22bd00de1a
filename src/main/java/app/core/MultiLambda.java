/*
 * Sends each Function1 call to one of several UI callbacks chosen by caseId, casting target to the
 * object that the case acts on. The targets are a binding fragment for resource results, an about
 * screen, an integrity dialog, two registration result screens, an activity handling update info,
 * and a QR analyzer. The casts are unchecked, so both the argument and the target must match the
 * case chosen at construction.
 */
package app.core;

import android.app.Dialog;
import android.widget.ImageView;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.fragment.NavHostFragment;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButton;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import java.util.List;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.FragmentAbout;
import md.egov.elrivia.fragments.RegisterErrorFragment;
import md.egov.elrivia.fragments.RegisterSuccessFragment;

import common.Resource;
import common.ResourceError;
import common.ResourceLoading;
import common.ResourceSuccess;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.IntegrityVerdictDialog;
import app.signing.ui.QrCodeAnalyzer;
import app.signing.ui.ScanningQrCallback;
import app.elrivia.util.ElriViaUtils;
import app.update.UpdateFlow;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Several single-argument lambdas merged into one class; {@code caseId} selects the body
 * and {@code target} holds the captured value.
 */
public final class MultiLambda extends Lambda implements Function1 {
    /**
     * Selects which body of invoke runs: 9 to 15. The library's lambdas that the minifier merged in here
     * (0 to 7, 16 on) and the Koin start (8, which ElriViaApplication holds) are left out.
     */
    public final int caseId;
    /**
     * The runtime type must fit caseId; for example, case 12 given anything other than a
     * RegisterErrorFragment throws ClassCastException inside invoke.
     */
    public final Object target;

    public MultiLambda(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseId) {
            case 9:
                Resource resource = (Resource) obj;
                boolean z = resource instanceof ResourceLoading;
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) this.target;
                if (z) {
                    // Loading and success only call getClass, which throws if target is null but
                    // otherwise does nothing; only errors produce visible work.
                    baseBindingFragment.getClass();
                } else if (resource instanceof ResourceError) {
                    baseBindingFragment.getClass();
                    ResourceError resourceError = (ResourceError) resource;
                    // handled is set only after showError returns, so one ResourceError delivered
                    // again is shown once; if showError throws, the flag stays false.
                    if (!resourceError.handled) {
                        Throwable th3 = resource.throwable;
                        H5.i.b(th3);
                        baseBindingFragment.showError(th3);
                        resourceError.handled = true;
                    }
                } else if (resource instanceof ResourceSuccess) {
                    baseBindingFragment.getClass();
                }
                return Unit.INSTANCE;
            case 10:
                H5.i.e("$this$null", (ImageView) obj);
                // requireContext throws if the fragment is not attached, so this click must come
                // while the fragment is attached.
                ElriViaUtils.openUrl(((FragmentAbout) this.target).requireContext(), "https://portal.example");
                return Unit.INSTANCE;
            case 11:
                H5.i.e("$this$null", (MaterialButton) obj);
                IntegrityVerdictDialog integrityVerdictDialog = (IntegrityVerdictDialog) this.target;
                // The callback runs before the dialog closes. getDialog may return null, so
                // dismiss is guarded.
                integrityVerdictDialog.callback.onResult();
                Dialog dialog = integrityVerdictDialog.getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
                return Unit.INSTANCE;
            case 12:
                H5.i.e("$this$null", (MaterialButton) obj);
                NavController findNavController = NavHostFragment.findNavController((RegisterErrorFragment) this.target);
                // The error screen is popped first, and login is then navigated to from whatever
                // destination is now on top.
                findNavController.popBackStack();
                NavHostFragment.findNavController((RegisterErrorFragment) this.target).navigate(R.id.action_login, null, null);
                return Unit.INSTANCE;
            case 13:
                H5.i.e("$this$null", (MaterialButton) obj);
                NavController findNavController2 = NavHostFragment.findNavController((RegisterSuccessFragment) this.target);
                // Popping up to the graph id with inclusive set clears the graph's back stack, so
                // pressing back from login does not return to the success screen.
                int i3 = NavHostFragment.findNavController((RegisterSuccessFragment) this.target).getGraph().getId();
                // Unlike the error screen, this does not pop first. The options carry the id of
                // the current graph.
                findNavController2.navigate(R.id.action_login, null, new NavOptions.Builder().setPopUpTo(i3, true).build());
                return Unit.INSTANCE;
            case 14:
                AppUpdateInfo appUpdateInfo = (AppUpdateInfo) obj;
                // Nothing happens unless an update is available (2) with priority at least 4.
                if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && appUpdateInfo.updatePriority() >= 4) {
                    // The update is started only when the info allows an immediate update.
                    if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        UpdateFlow.resumeUpdate((AppCompatActivity) this.target, appUpdateInfo);
                    }
                }
                return Unit.INSTANCE;
            case 15:
                List list = (List) obj;
                H5.i.b(list);
                // Empty results are dropped, so the callback sees only scans with at least one
                // barcode; onBarcodes is cast to ScanningQrCallback before it is called.
                if (!list.isEmpty()) {
                    ((ScanningQrCallback) ((QrCodeAnalyzer) this.target).onBarcodes).invoke(list);
                }
                return Unit.INSTANCE;
            default:
                // Any caseId outside 9 to 15 fails here, at call time rather than at construction.
                throw new IllegalArgumentException("No lambda " + this.caseId);
        }
    }
}
