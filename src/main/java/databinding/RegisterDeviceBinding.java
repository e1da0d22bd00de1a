/*
 * Holds the views of the device registration screen, each under its layout id and under the role
 * name the code uses. Both names of a pair point at the same view object.
 */
package databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

/**
 * View binding of fragment_register_device (RegisterDeviceBindingInflater builds it): btn_register is submitButton,
 * login_key deviceNameInput, scanButton qrButton.
 */
public final class RegisterDeviceBinding implements ViewBinding {
    public final RelativeLayout root;
    public final MaterialButton btn_register, submitButton, scanButton, qrButton;
    public final TextInputEditText login_key, deviceNameInput;

    public RegisterDeviceBinding(RelativeLayout root, MaterialButton btn_register, TextInputEditText login_key, MaterialButton scanButton) {
        this.root = root;
        // The chained assignment makes btn_register and submitButton one reference, so a listener
        // set through either name acts on the same button.
        this.btn_register = submitButton = btn_register;
        this.login_key = deviceNameInput = login_key;
        this.scanButton = qrButton = scanButton;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }
}
