/*
 * Builds a dialog that cannot be cancelled, driven by its arguments. "success" picks the success
 * layout or the plain toast layout, and "Description" fills the description text. "closeBehavior"
 * is parsed into a DialogStyle and handed to an ActionHandler bound to the close button. Callers
 * must set these arguments before showing the dialog, as RegisterInputDataHandler does.
 */
package app.signing.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import core.ActionHandler;

import md.egov.elrivia.R;

import app.elrivia.util.ElriViaUtils;

public final class ToastDialogFragment extends DialogFragment {
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        View view;
        // requireArguments throws when no bundle was set. A missing "success" reads as false and
        // gives the plain layout.
        boolean z2 = requireArguments().getBoolean("success");
        String string = requireArguments().getString("closeBehavior", "None");
        H5.i.d("getString(...)", string);
        // A missing key defaults to "None". valueOf throws IllegalArgumentException unless the
        // text exactly matches a DialogStyle constant name, case included.
        DialogStyle valueOf = DialogStyle.valueOf(string);
        if (z2) {
            view = requireActivity().getLayoutInflater().inflate(R.layout.toast_dialog_success, null);
            H5.i.b(view);
        } else {
            view = requireActivity().getLayoutInflater().inflate(R.layout.toast_dialog, null);
            H5.i.b(view);
        }
        Dialog dialog = new Dialog(requireActivity());
        dialog.setContentView(view);
        // Back presses and outside taps do not close it; only the close button's action does.
        dialog.setCancelable(false);
        View findViewById = view.findViewById(R.id.toast_close_bt);
        H5.i.d("findViewById(...)", findViewById);
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.toast_description);
        H5.i.d("findViewById(...)", findViewById2);
        ((TextView) findViewById2).setText(requireArguments().getString("Description"));
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window background keeps the default dialog background from framing the
            // inflated layout.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ElriViaUtils.setOnClickAction(textView, new ActionHandler(this, 8, valueOf));
        return dialog;
    }
}
