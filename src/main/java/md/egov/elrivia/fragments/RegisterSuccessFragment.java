/*
 * Shows a success message with a continue button. onCreateView inflates fragment_success by hand,
 * looks up the two required child views and throws a NullPointerException naming the first one it
 * fails to find; the text comes from the "message" argument and the button gets a MultiLambda
 * handler.
 */
package md.egov.elrivia.fragments;

import app.core.MultiLambda;

import kotlin.jvm.internal.Intrinsics;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import androidx.fragment.app.Fragment;
import com.google.android.material.button.MaterialButton;

import md.egov.elrivia.R;

import app.elrivia.util.ElriViaUtils;

public final class RegisterSuccessFragment extends Fragment {

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_success, container, false);
        // i holds the id being looked up, so the exception below names continueButton when that is
        // missing and message when only the text view is missing.
        int i = R.id.continueButton;
        MaterialButton continueButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.continueButton);

        if (continueButton != null) {
            i = R.id.message;
            TextView messageText = (TextView) ViewBindings.findChildViewById(view, R.id.message);
            if (messageText != null) {
                LinearLayout rootView = (LinearLayout) view;

                BaseBundle args = getArguments();
                // A missing argument passes null, which TextView shows as empty text.
                messageText.setText(args != null ? args.getString("message") : null);

                ElriViaUtils.setClickListener(continueButton, new MultiLambda(13, this));

                Intrinsics.checkNotNullExpressionValue(rootView, "getRoot(...)");
                return rootView;
            }
        }
        String name = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }
}
