/*
 * Shows a registration code as two groups of four characters, a description, and confirm and
 * cancel buttons that are wired to ButtonAction 3 and 2. onCreateView builds the binding by hand
 * and throws if any view is missing. onViewCreated fills the views, and onDestroyView clears the
 * binding. The description is either the "description" argument or a hint built from a URL host
 * and rendered as markdown.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.fragment.app.Fragment;


import com.google.android.material.button.MaterialButton;

import app.signing.ui.ButtonAction;

import app.elrivia.util.ElriViaUtils;

import java.net.URL;

import md.egov.elrivia.R;
import md.egov.elrivia.databinding.LinkRegistrationBinding;

public final class LinkRegistrationFragment extends Fragment  {
	/**
	 * Non-null only between onCreateView and onDestroyView; onViewCreated checks it before each
	 * use.
	 */
	public LinkRegistrationBinding binding;

	public LinkRegistrationFragment() {
		// Mask 1 marks the callback as omitted, so the chained constructor receives null.
		this(null, 1, null);
	}

	// Default-argument constructor: bit 0 of mask means the callback was omitted
	public LinkRegistrationFragment(Function0 callback, int mask, DefaultConstructorMarker marker) {
		this((mask & 1) != 0 ? null : callback);
	}

	public LinkRegistrationFragment(Function0 callback) {}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		try {
			BaseBundle args = getArguments();
			String formattedCode = null;
			String registrationCode = args != null ? args.getString("registrationCode") : null;
			args = getArguments();
			String description = args != null ? args.getString("description") : null;
			LinkRegistrationBinding current = this.binding;
			Intrinsics.checkNotNull(current);
			if (registrationCode != null) {
				// For example, "12345678" becomes "1234 5678". Characters past index 8 are
				// dropped, and a code shorter than 8 characters throws
				// StringIndexOutOfBoundsException.
				String firstPart = registrationCode.substring(0, 4);
				String secondPart = registrationCode.substring(4, 8);
				formattedCode = firstPart + " " + secondPart;
			}

			// With no code argument, formattedCode stays null and the text is cleared.
			current.codeText.setText(formattedCode);
			// new URL declares the checked MalformedURLException, which is why the body sits in a
			// try that rethrows through sneakyThrow. Only the host part is passed as the hint's
			// format argument.
			Object[] formatArgs = {new URL("https://sign-staging.example/").getHost()};
			String hint = this.getResources().getString(R.string.link_registration_hint, formatArgs);
			// The hint is computed even when a description is passed; it is only rendered when the
			// description is missing.
			if (description != null) {
				current = this.binding;
				Intrinsics.checkNotNull(current);
				current.descriptionText.setText(description);
			} else {
				Context context = requireContext();
				current = this.binding;
				Intrinsics.checkNotNull(current);
				ElriViaUtils.renderMarkdown(context, current.descriptionText, hint);
			}

			current = this.binding;
			Intrinsics.checkNotNull(current);
			ButtonAction action = ButtonAction.ACTION_3;
			ElriViaUtils.setOnClickAction(current.confirmButton, action);
			current = this.binding;
			Intrinsics.checkNotNull(current);
			action = ButtonAction.ACTION_2;
			ElriViaUtils.setOnClickAction(current.cancelButton, action);
		} catch (Throwable thrown) {
			// The original throwable propagates unchanged, checked or not, without being wrapped.
			throw sneakyThrow(thrown);
		}
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_link_registration, container, false);
		// Id of the view being looked up, reported if it is missing
		int missingId = R.id.cancel_button;
		MaterialButton cancel = (MaterialButton) ViewBindings.findChildViewById(view, R.id.cancel_button);
		if (cancel != null) {
			// missingId is advanced before each lookup, so the exception names the first absent
			// view.
			missingId = R.id.confirm_button;
			MaterialButton confirm = (MaterialButton) ViewBindings.findChildViewById(view, R.id.confirm_button);
			if (confirm != null) {
				missingId = R.id.code_text;
				TextView code = (TextView) ViewBindings.findChildViewById(view, R.id.code_text);
				if (code != null) {
					missingId = R.id.description_text;
					TextView description = (TextView) ViewBindings.findChildViewById(view, R.id.description_text);
					if (description != null) {
						RelativeLayout root = (RelativeLayout) view;
						binding = new LinkRegistrationBinding(root, cancel, confirm, code, description, 1);
						return root;
					}
				}
			}
		}

		String resourceName = view.getResources().getResourceName(missingId);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Clearing the binding stops the fragment from holding views after they are destroyed.
		binding = null;
	}

	// Rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased, so it never fails at runtime and the throwable is thrown as is.
		throw (T) thrown;
	}

}
