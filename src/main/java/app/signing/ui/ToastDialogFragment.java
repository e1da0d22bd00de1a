package app.signing.ui;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import core.ActionHandler;

import md.egov.elrivia.R;

import app.elrivia.util.ElriViaUtils;

public final class ToastDialogFragment extends J0.q_2 {
    @Override
    public final Dialog T() {
        View view;
        boolean z2 = M().getBoolean("success");
        String string = M().getString("closeBehavior", "None");
        H5.i.d("getString(...)", string);
        DialogStyle valueOf = DialogStyle.valueOf(string);
        if (z2) {
            view = L().getLayoutInflater().inflate(R.layout.toast_dialog_success, null);
            H5.i.b(view);
        } else {
            view = L().getLayoutInflater().inflate(R.layout.toast_dialog, null);
            H5.i.b(view);
        }
        Dialog dialog = new Dialog(L());
        dialog.setContentView(view);
        dialog.setCancelable(false);
        View findViewById = view.findViewById(R.id.toast_close_bt);
        H5.i.d("findViewById(...)", findViewById);
        TextView textView = (TextView) findViewById;
        View findViewById2 = view.findViewById(R.id.toast_description);
        H5.i.d("findViewById(...)", findViewById2);
        ((TextView) findViewById2).setText(M().getString("Description"));
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        ElriViaUtils.setOnClickAction(textView, new ActionHandler(this, 8, valueOf));
        return dialog;
    }
}
