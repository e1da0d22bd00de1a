/*
 * Shows a non-cancelable dialog that describes an integrity verdict and lets the user continue or
 * close. onCreateView inflates the layout and builds the binding from its required child views,
 * throwing with the name of the first one missing. onViewCreated relies on that binding. It uses
 * the verdict's ordinal to set the message, the title color and whether the continue button shows,
 * then attaches both click handlers.
 */
package app.signing.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.DialogFragment;
import com.google.android.material.button.MaterialButton;

import databinding.IntegrityVerdictBinding;

import md.egov.elrivia.network.models.IntegrityVerdict;

import util.AppUtils;
import md.egov.elrivia.R;

public final class IntegrityVerdictDialog extends DialogFragment {
    public IntegrityVerdictBinding binding;
    /**
     * Fixed at construction; its ordinal picks the case in onViewCreated.
     */
    public final IntegrityVerdict integrityVerdict;
    public final IntegrityVerdictCallback callback;

    public IntegrityVerdictDialog(IntegrityVerdict integrityVerdict, IntegrityVerdictCallback callback) {
        super();
        H5.i.e("integrityVerdict", integrityVerdict);
        this.integrityVerdict = integrityVerdict;
        this.callback = callback;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        H5.i.e("view", view);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // With setCancelable(false), back presses and outside taps don't dismiss the dialog,
            // so the user has to use a button.
            dialog.setCancelable(false);
        }
        IntegrityVerdictBinding binding = this.binding;
        // binding is set only by onCreateView.
        if (binding == null) {
            H5.i.j("binding");
            throw null;
        }
        int ordinal = this.integrityVerdict.ordinal();
        TextView messageText = binding.messageText;
        TextView titleText = binding.titleText;
        View continueButton = binding.continueButton;
        // Ordinal 0 hides continue and shows the deny text in the alert color; 1 and 2 show
        // continue, with the alert or the warning color; any other ordinal keeps the layout's own
        // text, color and visibility.
        switch (ordinal) {
            case 0:
                continueButton.setVisibility(View.GONE);
                titleText.setTextColor(requireContext().getColor(R.color.verdict_alert));
                messageText.setText(getString(R.string.verdict_deny));
                break;
            case 1:
                continueButton.setVisibility(View.VISIBLE);
                titleText.setTextColor(requireContext().getColor(R.color.verdict_alert));
                messageText.setText(getString(R.string.verdict_allow_strong_warning));
                break;
            case 2:
                continueButton.setVisibility(View.VISIBLE);
                titleText.setTextColor(requireContext().getColor(R.color.verdict_warning));
                messageText.setText(getString(R.string.verdict_allow_warning));
                break;
            default:
                break;
        }
        // Continue is wired even when ordinal 0 has hidden it; a GONE view receives no clicks.
        AppUtils.setOnClick(continueButton, new app.core.MultiLambda(11, this));
        IntegrityVerdictCloseAction closeAction = new IntegrityVerdictCloseAction(view, 5, this);
        AppUtils.setOnClick(binding.closeButton, closeAction);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        H5.i.e("inflater", inflater);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // The window background is replaced only when both a dialog and its window exist.
                window.setBackgroundDrawableResource(R.drawable.dialog_background);
            }
        }
        View view = inflater.inflate(R.layout.dialog_integrity_verdict, null, false);
        // missingId is moved forward before each lookup, so when one fails it already names that
        // view; for example, a missing messageText reports messageText's resource name.
        int missingId = R.id.closeButton;
        MaterialButton closeButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.closeButton);
        if (closeButton != null) {
            missingId = R.id.continueButton;
            MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continueButton);
            if (continueButton != null) {
                missingId = R.id.messageText;
                TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.messageText);
                if (messageText != null) {
                    missingId = R.id.verdictHint;
                    // verdictHint must be present but is not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(view, R.id.verdictHint) != null) {
                        missingId = R.id.titleText;
                        TextView titleText = (TextView) ViewBindings.findChildViewById(view, R.id.titleText);
                        if (titleText != null) {
                            LinearLayout layout;
                            binding = new IntegrityVerdictBinding(layout = (LinearLayout) view, closeButton, continueButton, messageText, titleText, 0);
                            H5.i.d("getRoot(...)", layout);
                            return layout;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
