/*
 * Routes PinFragment callbacks by clickId: 0, 1 and 3 through 10 append one digit, 2 backs out of
 * the PIN screen, 11 applies a new PinViewState, and any other value registers the status
 * observer. The default branch creates the clickId 11 instance itself. The observer and the digit
 * keys therefore act on the same fragment's pin, title view and tapCount.
 */
package app.signing.ui;

import android.widget.TextView;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.button.MaterialButton;

import app.auth.StatusViewModel;
import databinding.PinBinding;
import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.PinFragment;
import app.elrivia.util.PinViewState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;


/**
 * One handler class serves several callbacks. clickId picks the behaviour, so the value passed at
 * construction must match the callback the instance is attached to.
 */
public final class PinPadKeyHandler extends Lambda implements Function1 {
    /**
     * The key-to-digit mapping is not in order: 3 gives "0", 4 to 10 give "1" to "7", 0 gives "8"
     * and 1 gives "9".
     */
    public final int clickId;
    public final PinFragment fragment;

    public PinPadKeyHandler(PinFragment pinFragment, int clickId) {
        super(1);
        this.clickId = clickId;
        this.fragment = pinFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.clickId) {
            case 0:
                TextView textView = (TextView) obj;
                H5.i.e("$this$null", textView);
                PinFragment.appendDigit(this.fragment, "8");
                break;
            case 1:
                TextView textView2 = (TextView) obj;
                H5.i.e("$this$null", textView2);
                PinFragment.appendDigit(this.fragment, "9");
                break;
            case 2:
                MaterialButton materialButton = (MaterialButton) obj;
                H5.i.e("$this$null", materialButton);
                PinFragment pinFragment = this.fragment;
                Object state = pinFragment.getViewModel().getStatusLive().getValue();
                H5.i.b(state);
                // Scope 0 hides the activity's progress and pops back to nav_methods, keeping that
                // destination since inclusive is false. Other scopes pop only the PIN screen.
                if (((PinViewState) state).scope == 0) {
                    ((MainActivity) pinFragment.requireActivity()).setProgressVisible(false);
                    NavHostFragment.findNavController(pinFragment).popBackStack(R.id.nav_methods, false);
                } else {
                    NavHostFragment.findNavController(pinFragment).popBackStack();
                }
                break;
            case 3:
                TextView textView3 = (TextView) obj;
                H5.i.e("$this$null", textView3);
                PinFragment.appendDigit(this.fragment, "0");
                break;
            case 4:
                TextView textView4 = (TextView) obj;
                H5.i.e("$this$null", textView4);
                PinFragment.appendDigit(this.fragment, "1");
                break;
            case 5:
                TextView textView5 = (TextView) obj;
                H5.i.e("$this$null", textView5);
                PinFragment.appendDigit(this.fragment, "2");
                break;
            case 6:
                TextView textView6 = (TextView) obj;
                H5.i.e("$this$null", textView6);
                PinFragment.appendDigit(this.fragment, "3");
                break;
            case 7:
                TextView textView7 = (TextView) obj;
                H5.i.e("$this$null", textView7);
                PinFragment.appendDigit(this.fragment, "4");
                break;
            case 8:
                TextView textView8 = (TextView) obj;
                H5.i.e("$this$null", textView8);
                PinFragment.appendDigit(this.fragment, "5");
                break;
            case 9:
                TextView textView9 = (TextView) obj;
                H5.i.e("$this$null", textView9);
                PinFragment.appendDigit(this.fragment, "6");
                break;
            case 10:
                TextView textView10 = (TextView) obj;
                H5.i.e("$this$null", textView10);
                PinFragment.appendDigit(this.fragment, "7");
                break;
            case 11:
                // Null states are ignored. Otherwise the title is shown and stateId becomes
                // tapCount, which selects the step PinConfirmHandler runs on confirm.
                PinViewState pinViewState = (PinViewState) obj;
                if (pinViewState != null) {
                    PinFragment pinFragment2 = this.fragment;
                    ((PinBinding) pinFragment2.getBinding()).titleView.setText(pinViewState.title);
                    pinFragment2.tapCount = pinViewState.stateId;
                }
                break;
            default:
                // Receives the StatusViewModel and observes its statusLive with a new clickId 11
                // handler, so later state changes update the title and step.
                StatusViewModel statusViewModel = (StatusViewModel) obj;
                H5.i.e("$this$null", statusViewModel);
                PinFragment pinFragment3 = this.fragment;
                pinFragment3.observeState(pinFragment3.getViewModel().getStatusLive(), new PinPadKeyHandler(pinFragment3, 11));
                break;
        }
        return Unit.INSTANCE;
    }
}
