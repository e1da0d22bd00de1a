/*
 * Holds the views of the registration error screen, each reachable under its layout id and under
 * its role name. getRoot hands out the LinearLayout for the caller to show.
 */
package databinding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of fragment_register_error (RegisterErrorBindingInflater builds it): btn_retry is closeButton, reg_code_view errorText. */
public final class RegisterErrorBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton btn_retry, closeButton;
    public final TextView reg_code_view, errorText;

    public RegisterErrorBinding(LinearLayout root, MaterialButton btn_retry, TextView reg_code_view) {
        this.root = root;
        // Both names alias one button object, so a change made through closeButton is seen through
        // btn_retry.
        this.btn_retry = closeButton = btn_retry;
        this.reg_code_view = errorText = reg_code_view;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
