package databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * View binding of the registration form (fragment_register_input_data; RegisterInputDataInflater builds it). The
 * layout's ids come from another form; the code names the views by role: the IDNP field is nameInput/cnpInput
 * (layout nameTextInputLayout/cnpLayout), the phone field phoneInput (dateOfBirthContainer/phoneLayout), the e-mail
 * field emailInput (passportContainer/emailLayout); closeButton is continue_bt (submits), nextButton back_bt (goes
 * back).
 */
public final class RegisterInputDataBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton back_bt, continue_bt, closeButton, nextButton;
    public final TextInputLayout dateOfBirthContainer, nameTextInputLayout, passportContainer, cnpLayout, phoneLayout, emailLayout;
    public final TextInputEditText dateOfBirthEditText, idnpEditText, nameEditText, nameInput, cnpInput, phoneInput, emailInput;

    public RegisterInputDataBinding(LinearLayout root, MaterialButton back_bt, MaterialButton continue_bt, TextInputLayout dateOfBirthContainer, TextInputEditText dateOfBirthEditText, TextInputEditText idnpEditText, TextInputEditText nameEditText, TextInputLayout nameTextInputLayout, TextInputLayout passportContainer) {
        this.root = root;
        this.back_bt = nextButton = back_bt;
        this.continue_bt = closeButton = continue_bt;
        this.dateOfBirthContainer = phoneLayout = dateOfBirthContainer;
        this.dateOfBirthEditText = phoneInput = dateOfBirthEditText;
        this.nameEditText = nameInput = cnpInput = nameEditText;
        this.idnpEditText = emailInput = idnpEditText;
        this.nameTextInputLayout = cnpLayout = nameTextInputLayout;
        this.passportContainer = emailLayout = passportContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
