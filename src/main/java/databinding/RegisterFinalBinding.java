package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of fragment_register_final (RegisterFinalBindingInflater builds it): a progress stepper whose views the
 * inflater keeps (circle1..3, pb_2..4, progtext3). RegisterFinalFragment and RegisterFinalHandler name other views,
 * which this layout lacks; they are given the stepper's views so far: skipButton is progtext3, the rest only change
 * visibility (success icon and layout circle1, error icon circle2, retry circle3, progress pb_2, success text pb_3,
 * error text and input layout pb_4).
 */
public final class RegisterFinalBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView circle1, circle2, circle3;
    public final ProgressBar pb_2, pb_3, pb_4;
    public final TextView progtext3, skipButton;
    public final View successIcon, successLayout, errorIcon, retryButton, progressLayout, successText, errorText, inputLayout;

    public RegisterFinalBinding(ConstraintLayout root, ImageView circle1, ImageView circle2, ImageView circle3, ProgressBar pb_2, ProgressBar pb_3, ProgressBar pb_4, TextView progtext3) {
        this.root = root;
        this.circle1 = circle1;
        this.circle2 = circle2;
        this.circle3 = circle3;
        this.pb_2 = pb_2;
        this.pb_3 = pb_3;
        this.pb_4 = pb_4;
        this.progtext3 = skipButton = progtext3;
        successIcon = successLayout = circle1;
        errorIcon = circle2;
        retryButton = circle3;
        progressLayout = pb_2;
        successText = pb_3;
        errorText = inputLayout = pb_4;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
