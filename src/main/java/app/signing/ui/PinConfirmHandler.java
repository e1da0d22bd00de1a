/*
 * Handles three PIN pad actions for PinFragment, picked by clickId: 0 removes the last digit, 1
 * clears the entry, and any other value confirms it. Confirmation branches on the fragment's
 * tapCount, which follows the step of the current PinViewState. Step 0 returns the pin at once,
 * step 1 rejects weak PINs and otherwise asks for the PIN again, and step 2 compares the repeat
 * with the first entry. Every branch changes the visible pinView text and the fragment's pin field
 * together. Results go out as an Event on StatusViewModel.messageLive.
 */
package app.signing.ui;

import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.navigation.fragment.NavHostFragment;

import java.util.regex.Pattern;

import kotlin.text.CharsKt;

import app.auth.StatusViewModel;
import databinding.PinBinding;
import app.common.Event;
import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.PinFragment;
import app.elrivia.util.PinViewState;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import kotlin.Unit;


public final class PinConfirmHandler extends Lambda implements Function1 {
    /**
     * 0 deletes, 1 clears and any other value confirms. The two-argument constructor sets 2, which
     * confirms.
     */
    public final int clickId;
    public final PinBinding binding;
    public final PinFragment fragment;

    public PinConfirmHandler(PinBinding pinBinding, PinFragment pinFragment) {
        super(1);
        this.clickId = 2;
        this.binding = pinBinding;
        this.fragment = pinFragment;
    }

    public PinConfirmHandler(PinBinding pinBinding, PinFragment pinFragment, int clickId) {
        super(1);
        this.clickId = clickId;
        this.binding = pinBinding;
        this.fragment = pinFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.clickId) {
            case 0:
                ImageButton imageButton = (ImageButton) obj;
                H5.i.e("$this$null", imageButton);
                TextView textView = this.binding.pinView;
                String string = textView.getText().toString();
                // With "123" both the text and pin drop to "12". A one-character or empty entry
                // resets both to "".
                if (string.length() - 1 > 0) {
                    textView.setText(StringsKt.dropLast(string, 1));
                    PinFragment pinFragment = this.fragment;
                    pinFragment.pin = StringsKt.dropLast(pinFragment.pin, 1);
                } else {
                    textView.setText("");
                    this.fragment.pin = "";
                }
                break;
            case 1:
                ImageButton imageButton2 = (ImageButton) obj;
                H5.i.e("$this$null", imageButton2);
                this.binding.pinView.setText("");
                this.fragment.pin = "";
                // Unlike the other cases, this returns Boolean.TRUE instead of Unit.INSTANCE.
                return Boolean.TRUE;
            default:
                ImageButton imageButton3 = (ImageButton) obj;
                H5.i.e("$this$null", imageButton3);
                PinFragment pinFragment2 = this.fragment;
                // The status must already hold a PinViewState. Its scope and firstPassword steer
                // the branches below.
                Object state = pinFragment2.getViewModel().getStatusLive().getValue();
                H5.i.b(state);
                PinViewState pinViewState = (PinViewState) state;
                int i = pinFragment2.tapCount;
                // tapCount 0 skips validation and confirmation: the screen is popped first, then
                // the pin is published.
                if (i != 0) {
                    TextView textView2 = this.binding.pinView;
                    if (i == 1) {
                        String str = pinFragment2.pin;
                        H5.i.e("pin", str);
                        // Four or more copies of one digit in a row, such as "1111" inside
                        // "511112", count as weak.
                        Pattern digitRepeat = Pattern.compile("([0-9])\\1{3,}");
                        H5.i.d("compile(...)", digitRepeat);
                        boolean repeatedDigit = digitRepeat.matcher(str).find();
                        // A run of even length repeated at least three times in total, such as
                        // "121212", counts as weak.
                        Pattern pairRepeat = Pattern.compile("(([0-9]{2})*([0-9]{2}))\\1{2,}");
                        H5.i.d("compile(...)", pairRepeat);
                        boolean repeatedPair = pairRepeat.matcher(str).find();
                        // A run whose length is a multiple of three, repeated at least twice in
                        // total, such as "123123", counts as weak.
                        Pattern tripleRepeat = Pattern.compile("(([0-9]{3})*([0-9]{3}))\\1{1,}");
                        H5.i.d("compile(...)", tripleRepeat);
                        boolean repeatedTriple = tripleRepeat.matcher(str).find();
                        // Looks for six ascending or descending consecutive digits
                        int length = str.length() - 5;
                        int i2 = 0;
                        boolean sequential = false;
                        while (true) {
                            // str.length() - 5 is the number of six-digit windows. "1234567" has
                            // two, starting at 0 and 1. A PIN shorter than six digits has none, so
                            // sequential stays false.
                            if (i2 >= length) {
                                break;
                            }
                            boolean ascending = true;
                            boolean descending = true;
                            for (int i3 = 1; i3 < 6; i3++) {
                                int next = CharsKt.digitToInt(str.charAt(i2)) + i3;
                                int i4 = i2 + i3;
                                // Each window's digits are compared with its first digit plus and
                                // minus the offset, with no wrap-around. So "890123" is neither
                                // ascending nor descending, because 8 + 2 is 10, not 0.
                                if (next != CharsKt.digitToInt(str.charAt(i4))) {
                                    ascending = false;
                                }
                                if (CharsKt.digitToInt(str.charAt(i2)) - i3 != CharsKt.digitToInt(str.charAt(i4))) {
                                    descending = false;
                                }
                            }
                            if (ascending || descending) {
                                sequential = true;
                                break;
                            } else {
                                i2++;
                            }
                        }
                        if (repeatedDigit || repeatedPair || repeatedTriple || sequential) {
                            Toast.makeText(pinFragment2.requireContext(), pinFragment2.getString(R.string.bad_pin_errors), Toast.LENGTH_SHORT).show();
                        } else {
                            StatusViewModel viewModel = pinFragment2.getViewModel();
                            String title = pinFragment2.getString(R.string.check_password_text);
                            H5.i.d("getString(...)", title);
                            // Moves to the confirmation step with 2 as the first argument. The new
                            // state keeps the current scope, takes the check-password title and
                            // carries this pin for the step 2 comparison.
                            viewModel.statusLive.setValue(new PinViewState(2, pinViewState.scope, title, pinFragment2.pin));
                            // Cleared so the PIN is retyped from empty for confirmation.
                            this.binding.pinView.setText("");
                            pinFragment2.pin = "";
                            // Only scope 0 moves the activity's progress, to 60.
                            if (pinViewState.scope == 0) {
                                MainActivity mainActivity = (MainActivity) pinFragment2.requireActivity();
                                String progressTitle = pinFragment2.getString(R.string.sign_document_progress_title);
                                H5.i.d("getString(...)", progressTitle);
                                String progressText = pinFragment2.getString(R.string.sign_document_progress_text);
                                H5.i.d("getString(...)", progressText);
                                mainActivity.updateProgress(progressTitle, progressText, 60.0f);
                            }
                        }
                    } else if (i == 2) {
                        // On a match the pin is published as an Event and the screen pops. On a
                        // mismatch it vibrates, shows the toast and clears both fields while
                        // tapCount stays 2, so the user can try the repeat again.
                        if (H5.i.a(pinFragment2.pin, pinViewState.firstPassword)) {
                            MutableLiveData messageLive = pinFragment2.getViewModel().messageLive;
                            String str2 = pinFragment2.pin;
                            messageLive.setValue(new Event(str2));
                            NavHostFragment.findNavController(pinFragment2).popBackStack();
                        } else {
                            pinFragment2.vibrate(true);
                            Toast.makeText(pinFragment2.requireContext(), pinFragment2.getString(R.string.passwords_not_match), Toast.LENGTH_SHORT).show();
                            textView2.setText("");
                            pinFragment2.pin = "";
                        }
                    }
                } else {
                    NavHostFragment.findNavController(pinFragment2).popBackStack();
                    MutableLiveData messageLive2 = pinFragment2.getViewModel().messageLive;
                    String str3 = pinFragment2.pin;
                    messageLive2.setValue(new Event(str3));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
