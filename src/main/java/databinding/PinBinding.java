package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/**
 * View binding of the PIN pad (pin_fragment; PinBindingInflater builds it). The handlers name the views by role
 * (deleteButton, confirmButton, cancelButton, pinView, titleView), PinFragment by key: its keys are wired to
 * PinPadKeyHandler by index, whose cases 0 and 1 enter 8 and 9, 2 cancels and 3 to 10 enter 0 to 7, so key0/key1
 * are digits 8/9, key2 the cancel button, key3..key9 digits 0..6 and keyExtra digit 7.
 */
public final class PinBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageButton deleteButton, confirmButton, deleteKey, confirmKey;
    public final MaterialButton cancelButton, key2;
    public final TextView pinDigit0, pinDigit1, pinDigit2, pinDigit3, pinDigit4, pinDigit5, pinDigit6, pinDigit7, pinDigit8, pinDigit9;
    public final TextView key0, key1, key3, key4, key5, key6, key7, key8, key9, keyExtra;
    public final TextView pinView, pinDisplay, titleView;

    public PinBinding(LinearLayout root, ImageButton deleteKey, ImageButton confirmKey, MaterialButton cancelButton, TextView pinDigit0, TextView pinDigit1, TextView pinDigit2, TextView pinDigit3, TextView pinDigit4, TextView pinDigit5, TextView pinDigit6, TextView pinDigit7, TextView pinDigit8, TextView pinDigit9, TextView pinDisplay, TextView pinTitle) {
        this.root = root;
        this.deleteKey = deleteButton = deleteKey;
        this.confirmKey = confirmButton = confirmKey;
        this.cancelButton = key2 = cancelButton;
        this.pinDigit0 = key3 = pinDigit0;
        this.pinDigit1 = key4 = pinDigit1;
        this.pinDigit2 = key5 = pinDigit2;
        this.pinDigit3 = key6 = pinDigit3;
        this.pinDigit4 = key7 = pinDigit4;
        this.pinDigit5 = key8 = pinDigit5;
        this.pinDigit6 = key9 = pinDigit6;
        this.pinDigit7 = keyExtra = pinDigit7;
        this.pinDigit8 = key0 = pinDigit8;
        this.pinDigit9 = key1 = pinDigit9;
        this.pinDisplay = pinView = pinDisplay;
        this.titleView = pinTitle;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
