/*
 * Serves as one click listener whose action is chosen by the `kind` given with its target, and the
 * target is cast to the type that kind expects. The actions select a bottom-menu tab, pop the
 * navigation back stack, validate and submit the registration form, forward the click to a
 * function, clear a text field, or toggle password visibility. The secondary constructor wraps a
 * plain function as kind 6.
 */
package app.handlers

import android.text.method.PasswordTransformationMethod
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.auth.KeyStateViewModel
import app.auth.UserDataSubmit
import md.egov.elrivia.databinding.WebViewFragmentBinding as HeaderBackBinding
import databinding.SettingsBinding as ToolbarBackBinding
import databinding.MainBinding
import app.elrivia.util.ConfigHolder
import app.elrivia.util.ElriViaUtils
import com.google.android.material.datepicker.m_2
import k3.d_2
import k3.j
import k3.v_2
import md.egov.elrivia.R
import md.egov.elrivia.activities.MainActivity
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment
import md.egov.elrivia.fragments.RegisterInputDataFragment
import md.egov.elrivia.network.models.UserDataModel

/**
 * `kind` and `target` must match; a mismatched target throws ClassCastException on click.
 */
class ClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    /**
     * Wrapping a function this way makes every click call it with the clicked view.
     */
    constructor(listener: Function1<*, *>) : this(6, listener)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val activity = target as MainActivity
                (activity.binding as MainBinding).bottomMenu.setSelectedItemId(R.id.activityFragment)
            }
            1 -> {
                (target as m_2).W()
                throw NullPointerException()
            }
            2 -> {
                val fragment = target as PDFSignaturePreviewFragment
                NavHostFragment.findNavController(fragment).popBackStack()
            }
            3 -> {
                val fragment2 = target as RegisterInputDataFragment
                val cnp = fragment2.binding.cnpInput.text.toString()
                val email = fragment2.binding.emailInput.text.toString()
                val phone = fragment2.binding.phoneInput.text.toString()

                val isCnpValid = ElriViaUtils.isValidChecksum(cnp)
                val isEmailValid = Patterns.EMAIL_ADDRESS.matcher(email).matches()
                val isPhoneValid = fragment2.isValidPhoneNumber(phone)

                // If none of the three fields is valid, only a toast appears and no field is
                // marked.
                if (isCnpValid || isEmailValid || isPhoneValid) {
                    // Submission needs all three checks to pass; for example a valid CNP with a
                    // bad email falls to the branch below and marks just the email field.
                    if (ElriViaUtils.isValidChecksum(cnp) && isEmailValid && isPhoneValid) {
                        val pd = fragment2.progressDialog
                        pd.showProgress(fragment2.context, fragment2.getString(R.string.processing_))
                        // A null method skips the flag; only the value 14 sets "UserComplete"
                        // before submitting.
                        fragment2.method?.let { meth ->
                            if (meth.toInt() == 14) {
                                val editor = ConfigHolder.config.prefs().edit()
                                editor.putBoolean("UserComplete", true)
                                editor.apply()
                            }
                        }
                        val vm = fragment2.viewModel as KeyStateViewModel
                        val model = UserDataModel(cnp, email, phone)
                        @Suppress("UNCHECKED_CAST")
                        vm.launchInScope(UserDataSubmit(model, vm, null) as Function2<Any?, Any?, Any?>)
                    } else {
                        if (!isCnpValid) fragment2.binding.cnpLayout.error = fragment2.getString(R.string.error_cnp_invalid)
                        if (!isEmailValid) fragment2.binding.emailLayout.error = fragment2.getString(R.string.error_email_invalid)
                        // When the phone is empty and also fails `isValidPhoneNumber`, the length
                        // message on the next line replaces this one.
                        if (phone.isEmpty()) fragment2.binding.phoneLayout.error = fragment2.getString(R.string.error_phone_invalid)
                        if (!fragment2.isValidPhoneNumber(phone)) fragment2.binding.phoneLayout.error = fragment2.getString(R.string.register_phone_length)
                    }
                } else {
                    Toast.makeText(fragment2.requireContext(), fragment2.getString(R.string.error_check_components), Toast.LENGTH_SHORT).show()
                }
            }
            4 -> {
                val binding = target as ToolbarBackBinding
                // The controller is looked up from the binding's root view, so the click pops
                // whatever back stack that view belongs to.
                Navigation.findNavController(binding.root).popBackStack()
            }
            5 -> {
                val binding = target as HeaderBackBinding
                Navigation.findNavController(binding.root).popBackStack()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                (target as Function1<View?, *>).invoke(view)
            }
            7 -> {
                val clearable = target as d_2
                // Nothing happens when `i` is null; otherwise its text is cleared before `q` is
                // called.
                clearable.i?.let {
                    it.text?.clear()
                    clearable.q()
                }
            }
            8 -> {
                (target as j).u()
            }
            else -> {
                val toggle = target as v_2
                toggle.f?.let {
                    // Changing the transformation method resets the cursor, so the selection end
                    // is saved first; it is -1 when there is no selection, and then it is not
                    // restored.
                    val cursorPos = it.getSelectionEnd()
                    if (it.getTransformationMethod() is PasswordTransformationMethod) {
                        it.setTransformationMethod(null)
                    } else {
                        it.setTransformationMethod(PasswordTransformationMethod.getInstance())
                    }
                    if (cursorPos >= 0) {
                        it.setSelection(cursorPos)
                    }
                    toggle.q()
                }
            }
        }
    }
}
