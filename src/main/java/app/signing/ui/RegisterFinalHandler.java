/*
 * Holds the callbacks for the final registration screen, with caseId picking the behaviour. Case 0
 * receives a TextView and pops the back stack. Any other value besides 0 and 1 receives the
 * registration view model and wires the observers: case 1 on registrationSuccess and an
 * ActionHandler on registrationState. Case 1 reacts to a true success flag by swapping the input
 * layout for the success layout, raising progress to 85 with the success and phone-verified
 * strings, showing the progress layout and submitting the registration.
 */
package app.signing.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import core.ActionHandler;

import databinding.RegisterFinalBinding;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.RegisterFinalFragment;

import app.auth.RegistrationViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.Pair;

public final class RegisterFinalHandler extends Lambda implements Function1 {
    /**
     * 0 is back navigation, 1 is the success observer, and any other value sets up the observers
     * on the view model.
     */
    public final int caseId;
    public final RegisterFinalFragment fragment;

    public RegisterFinalHandler(RegisterFinalFragment registerFinalFragment, int caseId) {
        super(1);
        this.caseId = caseId;
        this.fragment = registerFinalFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Object unit = Unit.INSTANCE;
        RegisterFinalFragment registerFinalFragment = this.fragment;
        switch (this.caseId) {
            case 0:
                TextView textView = (TextView) obj;
                H5.i.e("$this$null", textView);
                NavHostFragment.findNavController(registerFinalFragment).popBackStack();
                return unit;
            case 1:
                Boolean bool = (Boolean) obj;
                H5.i.b(bool);
                // A false flag leaves the screen as it is and only returns Unit.
                if (bool.booleanValue()) {
                    ((RegisterFinalBinding) registerFinalFragment.getBinding()).inputLayout.setVisibility(View.GONE);
                    ((RegisterFinalBinding) registerFinalFragment.getBinding()).successLayout.setVisibility(View.VISIBLE);
                    // Progress and submission need the hosting activity. When baseActivity is
                    // null, the else branch ends in a throw instead of continuing.
                    MainActivity mainActivity = registerFinalFragment.baseActivity;
                    if (mainActivity != null) {
                        String string = registerFinalFragment.getString(R.string.success);
                        H5.i.d("getString(...)", string);
                        String string2 = registerFinalFragment.getString(R.string.phone_verified);
                        H5.i.d("getString(...)", string2);
                        mainActivity.updateProgress(string, string2, 85.0f);
                        ((RegisterFinalBinding) registerFinalFragment.getBinding()).progressLayout.setVisibility(View.VISIBLE);
                        try {
                            // A NullPointerException from submitting is handled as a
                            // key-generation failure. The screen is popped and the fail
                            // destination opens with the key-generation-failed text under "error".
                            registerFinalFragment.getViewModel().submitRegistration();
                        } catch (NullPointerException e) {
                            e.printStackTrace();
                            Pair[] pairs = new Pair[1];
                            String string3 = registerFinalFragment.getString(R.string.key_generation_failed);
                            pairs[0] = new Pair("error", string3);
                            Bundle bundle = BundleKt.bundleOf(pairs);
                            // Popping first means the fail screen replaces this screen on the back
                            // stack instead of sitting on top of it.
                            NavHostFragment.findNavController(registerFinalFragment).popBackStack();
                            NavHostFragment.findNavController(registerFinalFragment).navigate(R.id.registerFail, bundle, null);
                        }
                    } else {
                        H5.i.j("registerActivity");
                        throw null;
                    }
                }
                return unit;
            default:
                RegistrationViewModel registrationViewModel = (RegistrationViewModel) obj;
                H5.i.e("$this$null", registrationViewModel);
                // The success branch above is created here. This setup case is what links the view
                // model's live values to this screen.
                registerFinalFragment.observe(registrationViewModel.registrationSuccess, new RegisterFinalHandler(registerFinalFragment, 1));
                registerFinalFragment.observe(registrationViewModel.registrationState, new ActionHandler(registerFinalFragment, 7, registrationViewModel));
                return unit;
        }
    }
}
