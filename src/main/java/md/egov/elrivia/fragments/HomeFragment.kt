/*
 * Shows the home screen for a registered signing certificate: holder name, end date, expiry
 * warning and renewal banner, time since the last pending-request check, signature status and a
 * biometric switch. onResume rereads the stored registration data and preferences each time the
 * screen returns. When MainActivity holds no request id and the last check is over eight hours
 * old, it calls startSigning, which loads pending requests through BiometricViewModel. setupViews
 * wires the click actions, builds the biometric prompt, restores the saved signature status and
 * warns when the device has no secure lock screen. showError turns device-state errors into
 * view-model states.
 */
package md.egov.elrivia.fragments

import android.app.KeyguardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.edit
import callbacks.ActivityResultHandler
import md.egov.elrivia.databinding.FragmentHomeBinding as HomeBinding
import dialogs.DialogHelper
import java.nio.ByteBuffer
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import md.egov.elrivia.R
import md.egov.elrivia.activities.MainActivity
import md.egov.elrivia.network.models.ErrorType
import md.egov.elrivia.network.MobiSignException
import org.koin.androidx.viewmodel.ext.android.viewModel
import widgets.ProgressDialog
import app.signing.ui.BaseBindingFragment
import app.signing.ui.AuthenticationCallback
import app.signing.ui.HomeBindingInflater
import app.signing.ui.HomeClickListener
import app.signing.ui.HomeDialogClickListener
import app.signing.ui.HomeFragmentActions
import app.signing.ui.HomeFragmentProvider
import app.signing.ui.ProviderFactory
import app.signing.ui.ToastDialogFragment
import app.elrivia.util.ElriViaUtils
import utils.PrefsHolder
import app.auth.BiometricViewModel
import app.auth.LoadPendingRequestsCoroutine
import com.google.android.material.dialog.MaterialAlertDialogBuilder

class HomeFragment : BaseBindingFragment<BiometricViewModel, HomeBinding>() {

    /**
     * Assigned in setupViews. startSigning, showError and the secure-device check all call it, so
     * it must be assigned before any of them runs.
     */
    lateinit var progressDialog: ProgressDialog
    /**
     * Null until setupViews builds it.
     */
    @JvmField var promptInfo: BiometricPrompt.PromptInfo? = null
    /**
     * Its authentication results go to AuthenticationCallback(this, 1) on the main thread, through
     * the main executor passed in setupViews.
     */
    lateinit var biometricPrompt: BiometricPrompt
    @JvmField var dialogHelper: DialogHelper? = null

    override fun getBindingInflater(): Function3<Any?, Any?, Any?, Any?> = HomeBindingInflater.INSTANCE
    private val biometricViewModel: BiometricViewModel by viewModel()
    override fun getViewModel(): BiometricViewModel = biometricViewModel
    /**
     * Holds the Lazy wrapper, not the value, so it is created on first access.
     * LazyThreadSafetyMode.NONE means there is no locking, so it is read from the main thread
     * only. Callers must cast it.
     */
    @JvmField val pinViewModelDelegate: Any = lazy(LazyThreadSafetyMode.NONE, ProviderFactory(this, HomeFragmentProvider(this, 0), 4))

    /**
     * Used only by showLastSignedTime for times at least one day old. SimpleDateFormat keeps
     * mutable state, so each fragment instance has its own.
     */
    private val dateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    /**
     * Read in onResume from the stored "auth_type" bytes. A value of 1 turns the biometric switch
     * on, and missing bytes give 0.
     */
    @JvmField var authType = 0
    @JvmField var isLoading = false
    @JvmField var pendingStatus: String =""
    @JvmField var pendingMessage: String =""
    @JvmField var pendingTitle: String =""

    /**
     * Registered as a field initializer, so registration happens while the fragment is created,
     * before it reaches STARTED, as registerForActivityResult requires.
     */
    @JvmField val activityResultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), ActivityResultHandler(27, this))

    override fun getCallbacks(): Function1<Any?, Any?> = HomeFragmentActions(this, 14)

    override fun onResume() {
        super.onResume()
        // A missing key gives Date(0). showLastSignedTime shows that as "no documents signed", and
        // it is always more than eight hours old, so the time half of the auto-load check below
        // passes.
        val lastPendingDate = Date(PrefsHolder.myPrefs.getPrefs().getLong("dateCheckPendingRequest", 0))
        showLastSignedTime(lastPendingDate)
        ElriViaUtils.getRegistrationData()?.let {
            binding.content.nameText.text = it.name
            binding.content.certDateText.text = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(it.endDate)

            // Becomes negative once endDate has passed.
            val diffMillis = it.endDate.time - Date().time
            // Whole days rounded down. For example, 36 hours left gives 1, and 12 hours past
            // expiry gives -1.
            val daysLeft = Math.floorDiv(diffMillis, TimeUnit.DAYS.toMillis(1))

            // The warning is shown for 90 days or fewer, and that includes expired certificates.
            binding.content.expiryText.visibility = if (daysLeft <= 90) View.VISIBLE else View.GONE
            binding.content.expiryText.text = when {
                // Branches are checked in order, so 30 falls in the three-month case and only 0
                // reaches certificate_expires_today.
                daysLeft < 0 -> requireContext().getString(R.string.certificate_expired_title)
                daysLeft in 30..90 -> requireContext().getString(R.string.certificate_expires_in_months, "3")
                daysLeft in 1..30 -> requireContext().getString(R.string.certificate_expires_in_month, "1")
                daysLeft <= 0 -> requireContext().getString(R.string.certificate_expires_today)
                else -> requireContext().getString(R.string.certificate_expires_soon)
            }

            when {
                // Orange covers 30 to 90 days. Because this branch is checked first, exactly 30
                // days is orange and not red.
                daysLeft in 30..90 -> {
                    binding.content.renewalBanner.visibility = View.VISIBLE
                    binding.content.expiryText.setTextColor(requireContext().getColor(R.color.warning_orange))
                    showRenewalBanner()
                }

                // Only 0 to 29 days reach this branch, so a certificate expiring today still gets
                // the red renewal banner.
                daysLeft in 0..30 -> {
                    binding.content.renewalBanner.visibility = View.VISIBLE
                    binding.content.expiryText.setTextColor(requireContext().getColor(R.color.error_red))
                    showRenewalBanner()
                }

                // Only an expired certificate (negative daysLeft) gets here. The banner gets
                // action 0 instead of the renewal action 15.
                daysLeft <= 0 -> {
                    binding.content.renewalBanner.visibility = View.VISIBLE
                    binding.content.renewalBannerText.text = getString(R.string.certificate_expired)
                    binding.content.renewalBanner.visibility = View.VISIBLE
                    ElriViaUtils.setOnClickAction(binding.content.renewalBanner, HomeFragmentActions(this, 0))
                }

                else -> {
                    binding.content.renewalBanner.visibility = View.GONE
                }
            }

            try {
                val authTypeBytes = ElriViaUtils.getStoredBytes("auth_type")
                // ByteBuffer reads the first four bytes as a big-endian int. With fewer than four
                // bytes it throws, and the catch below keeps the previous authType.
                authType = if (authTypeBytes != null) ByteBuffer.wrap(authTypeBytes).int else 0
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Only authType 1 checks the switch. Any other value, including the default 0, leaves
            // it unchecked.
            binding.content.biometricSwitch.isChecked = authType == 1

            // Sets the check icon, which replaces any icon updateSignatureStatus set in
            // setupViews.
            updateStatusIcon(true)
            // The cast assumes the host is MainActivity and throws otherwise. For example, with an
            // empty requestId, a last check 9 hours ago starts loading, while one 7 hours ago does
            // nothing.
            if ((requireActivity() as MainActivity)
                    .requestId.isEmpty() && lastPendingDate.toInstant()
                    .isBefore(Instant.now().minus(Duration.ofHours(8)))
            ) {
                startSigning()
            }
        } ?: run {
            // With no registration data, the content is hidden and the placeholder is shown. The
            // expiry, switch and auto-load steps are all skipped.
            updateStatusIcon(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // These two buttons sit on the root binding, not binding.content, and get listener
            // indices 0 and 1.
            signButton.setOnClickListener(HomeClickListener(this@HomeFragment, 0))
            secondaryButton.setOnClickListener(HomeClickListener(this@HomeFragment, 1))
        }
    }

    override fun setupViews() {
        progressDialog = ProgressDialog(23, false)

        with(binding.content) {
            ElriViaUtils.setOnClickAction(detailsButton, HomeFragmentActions(this@HomeFragment, 1))
            ElriViaUtils.setOnClickAction(historyButton, HomeFragmentActions(this@HomeFragment, 2))
            ElriViaUtils.setOnClickAction(infoButton, HomeFragmentActions(this@HomeFragment, 3))
            ElriViaUtils.setOnClickAction(biometricSwitch, HomeFragmentActions(this@HomeFragment, 4))
        }

        biometricPrompt = BiometricPrompt(this,
            ContextCompat.getMainExecutor(requireActivity()),
            AuthenticationCallback(this, 1)
        )

        // setNegativeButtonText is required here: without it and without device-credential auth,
        // build() throws IllegalArgumentException.
        val promptInfoBuilder = BiometricPrompt.PromptInfo.Builder()
        promptInfoBuilder.setTitle(getString(R.string.biometric_login))
        promptInfoBuilder.setSubtitle(getString(R.string.use_biometrics))
        promptInfoBuilder.setDescription(getString(R.string.enter_pin))
        promptInfoBuilder.setNegativeButtonText(getString(R.string.cancel))
        promptInfo = promptInfoBuilder.build()

        // A missing key reads as 0, so the screen shows "active" after a status of 4 has removed
        // the key.
        updateSignatureStatus(PrefsHolder.myPrefs.getPrefs().getInt("signatureSuspended", 0))

        dialogHelper = DialogHelper()

        val keyguardManager = requireContext().getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        // isDeviceSecure is false when there is no PIN, pattern, password or locked SIM. In that
        // case the progress dialog is closed and a failure dialog holding the message is shown.
        if (!keyguardManager.isDeviceSecure) {
            progressDialog.dismiss()
            val description = getString(R.string.secure_device_required)
            val toastDialog = ToastDialogFragment()
            val arguments = Bundle()
            arguments.putBoolean("success", false)
            arguments.putString("closeBehavior", "None")
            arguments.putString("Description", description)
            toastDialog.setArguments(arguments)
            toastDialog.show(parentFragmentManager, "dialogToast")
        }
    }

    /**
     * Closes the progress dialog first, so a failed startSigning load does not leave it on screen.
     */
    override fun showError(throwable: Throwable) {
        progressDialog.dismiss()

        when (throwable) {
            is MobiSignException -> {
                when (throwable.errorType) {
                    // Blocked and temporarily suspended both map to 1. The codes match those read
                    // by updateSignatureStatus: 1 temporarily suspended, 2 suspended, 3 revoked.
                    ErrorType.DeviceBlocked,
                    ErrorType.DeviceTemporarilySuspended -> viewModel.postState(1)
                    ErrorType.DeviceSuspended -> viewModel.postState(2)
                    ErrorType.DeviceRevoked -> viewModel.postState(3)
                    else -> super.showError(throwable)
                }
            }
            else -> super.showError(throwable)
        }
    }

    /**
     * Loads the pending signing requests when the device is registered and a nonce is stored
     */
    fun startSigning() {
        // Both conditions must hold. Otherwise the method returns without showing the dialog or
        // starting work.
        if (ElriViaUtils.getRegistrationData() != null && ElriViaUtils.hasNonce()) {
            progressDialog.show(context, getString(R.string.signing_documents))
            // The coroutine runs in the view model's scope, so it is not tied to this fragment's
            // view lifecycle.
            val model = viewModel
            @Suppress("UNCHECKED_CAST")
            model.launchInScope(LoadPendingRequestsCoroutine(model, null) as Function2<Any?, Any?, Any?>)
        }
    }

    /**
     * Shows the renewal banner and sets its click handler
     */
    private fun showRenewalBanner() {
        binding.content.renewalBanner.visibility = View.VISIBLE
        ElriViaUtils.setOnClickAction(binding.content.renewalBanner, HomeFragmentActions(this, 15))
    }

    /**
     * Updates the status icon based on certificate availability
     * @param isValid If true, shows active certificate icon; if false, shows inactive
     */
    fun updateStatusIcon(isValid: Boolean) {
        // A null theme is passed, so drawable theme attributes are not resolved.
        binding.content.statusIcon.setImageDrawable(
            if (isValid)
                resources.getDrawable(R.drawable.ic_check_circle, null)
            else
                resources.getDrawable(R.drawable.ic_cancel_circle, null)
        )

        // The content group and the placeholder are always set to opposite visibilities.
        binding.content.contentGroup.visibility = if (isValid) View.VISIBLE else View.GONE
        binding.placeholder.visibility = if (!isValid) View.VISIBLE else View.GONE
        binding.content.contentGroup.visibility = if (isValid) View.VISIBLE else View.GONE
    }

    /**
     * Splits the elapsed time into whole days, hours and minutes. abs keeps future timestamps
     * positive. Examples: 26 h ago shows the date, 3 h 10 min shows "3 hours", 2 h 5 min shows "2
     * hours", and 1 min shows "recently".
     */
    fun showLastSignedTime(lastSignedTime: Date) {
        // diffMs is negative for future times. Kotlin's / and % truncate toward zero, so each part
        // takes that sign and abs removes it; for example, -3 h gives hours -3, shown as 3.
        val diffMs = Date().time - lastSignedTime.time
        val minuteMs = 1000L * 60
        val hourMs = 60 * minuteMs
        val dayMs = 24 * hourMs
        val days = abs(diffMs / dayMs)
        val hours = abs(diffMs % dayMs / hourMs)
        // These are the minutes left after whole days and hours are removed, so 2 h 5 min gives 5.
        val minutes = abs(diffMs % dayMs % hourMs / minuteMs)

        // The 0L check comes first so that the Date(0) default shows "no documents signed" and not
        // an old date.
        var timeText = when {
            lastSignedTime.time == 0L -> getString(R.string.no_docs_were_signed)
            days != 0L -> dateFormat.format(lastSignedTime)
            hours != 0L -> hours.toString() + " " + getString(R.string.hours)
            minutes > 1 -> minutes.toString() + " " + getString(R.string.minutes)
            else -> getString(R.string.recently)
        }
        // The last_document_signed string must contain one format placeholder to take timeText.
        binding.content.lastSignedText.text = String.format(getString(R.string.last_document_signed), timeText)
    }

    /**
     * Updates UI based on signature status and stores it
     * (0 active, 1 temporarily suspended, 2 suspended, 3 revoked, 4 empty)
     * @param status The signature status code
     */
    fun updateSignatureStatus(status: Int) {
        Log.i("SIGNATURE", when(status) {
            0 -> "SIGNATURE_ACTIVE"
            1 -> "SIGNATURE_TEMPORARY_SUSPENDED"
            2 -> "SIGNATURE_SUSPENDED"
            3 -> "SIGNATURE_REVOKED"
            4 -> "SIGNATURE_EMPTY"
            else -> "UNKNOWN_SIGNATURE"
        })
        // Status 4 removes the key, so the next read of "signatureSuspended" defaults to 0.
        if (status != 4)
            PrefsHolder.myPrefs.getPrefs().edit {putInt("signatureSuspended", status) }
        else
            PrefsHolder.myPrefs.getPrefs().edit {remove("signatureSuspended")}

        with(binding.content) {
            // The active group is visible only for status 0. Every other code, including 4, hides
            // it.
            signatureActiveGroup.visibility = if (status == 0) View.VISIBLE else View.GONE
            when (status) {
                0 -> {
                    statusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_check_circle, null))
                    statusText.text = getString(R.string.enabled)
                    statusText.setTextColor(resources.getColor(R.color.green, null))
                }
                1 -> {
                    statusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel_circle, null))
                    statusText.text = getString(R.string.temporarily_suspended)
                    statusText.setTextColor(resources.getColor(R.color.red, null))
                }
                2 -> {
                    statusIcon.setImageDrawable(resources.getDrawable(R.drawable.ic_cancel_circle, null))
                    statusText.text = getString(R.string.suspended)
                    statusText.setTextColor(resources.getColor(R.color.red, null))
                }
                // Status 3 leaves the icon and text as they were and shows a dialog that cannot be
                // cancelled, whose OK button runs HomeDialogClickListener action 4. requireContext
                // throws if the fragment is detached.
                3 -> {
                    val dialogBuilder = MaterialAlertDialogBuilder(requireContext())
                    dialogBuilder.setTitle(getString(R.string.error))
                    dialogBuilder.setMessage(getString(R.string.certificate_revoked))
                    dialogBuilder.setCancelable(false)
                    dialogBuilder.setPositiveButton(getString(R.string.ok), HomeDialogClickListener(this@HomeFragment, 4))
                    dialogBuilder.show()
                }

            }
        }
    }
}
