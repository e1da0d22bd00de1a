/*
 * Collects a PIN of up to six digits from an on-screen keypad. Each accepted digit is echoed as a
 * dot and gives a short vibration. setupViews attaches indexed handlers to the digit keys, the
 * extra key, the delete key (click and long click) and the confirm key. It also attaches a text
 * watcher to the display and a back-press callback, and the view model comes from a shared
 * provider. appendDigit is the length-checked way to add a digit, and vibrate must only run after
 * setupViews has obtained the vibrator.
 */
package md.egov.elrivia.fragments

import app.callbacks.ActionBackPressedCallback
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.ViewGroup
import databinding.PinBinding
import app.signing.ui.BaseBindingFragment
import app.signing.ui.FragmentValueProvider
import app.signing.ui.ProviderFactory
import app.signing.ui.PinBindingInflater
import app.signing.ui.PinConfirmHandler
import app.signing.ui.PinInputWatcher
import app.signing.ui.PinPadKeyHandler
import app.elrivia.util.ElriViaUtils
import app.elrivia.util.LongClickForwarder
import app.auth.StatusViewModel

class PinFragment : BaseBindingFragment<StatusViewModel, PinBinding>() {

    override fun getBindingInflater(): Function3<Any?, Any?, Any?, Any?> = PinBindingInflater.inflater
    // The screen that opens the PIN pad shares the host's StatusViewModel with it (ProviderFactory case 7).
    private val statusViewModel = lazy(LazyThreadSafetyMode.NONE, ProviderFactory(this, FragmentValueProvider(this, 3), 7))
    /**
     * The first access creates the value without locking. The cast throws if the provider returns
     * another type.
     */
    override fun getViewModel(): StatusViewModel = statusViewModel.value as StatusViewModel
    /**
     * Holds the raw digits while the display shows only dots. appendDigit updates both, so they
     * stay the same length.
     */
    @JvmField var pin = ""
    /**
     * For example, with five digits entered, 5 + 1 = 6 is allowed, and a seventh digit is
     * rejected.
     */
    @JvmField val maxPinLength = 6
    @JvmField var tapCount = 0

    companion object {
        @JvmStatic
        fun appendDigit(fragment: PinFragment, digit: String) {
            // A digit is accepted only while the PIN is shorter than maxPinLength. Each accepted
            // digit appends one dot to the display and gives a short vibration. A rejected digit
            // does neither.
            if (fragment.pin.length + 1 <= fragment.maxPinLength) {
                fragment.pin += digit
                fragment.binding.pinDisplay.append("●")
                fragment.vibrate(false)
            }
        }
    }

    override fun getCallbacks(): Function1<Any?, Any?> = PinPadKeyHandler(this, 12)

    override fun setupViews() {

        // getSystemService(Class) may return null, and the cast then throws. vibrate depends on
        // this field being set here first.
        vibrator = requireContext().getSystemService(Vibrator::class.java) as Vibrator

        binding.apply {
            // Each digit key's handler index equals its digit, and keyExtra uses 10.
            ElriViaUtils.setOnClickAction(key2, PinPadKeyHandler(this@PinFragment, 2))
            ElriViaUtils.setOnClickAction(key3, PinPadKeyHandler(this@PinFragment, 3))
            ElriViaUtils.setOnClickAction(key4, PinPadKeyHandler(this@PinFragment, 4))
            ElriViaUtils.setOnClickAction(key5, PinPadKeyHandler(this@PinFragment, 5))
            ElriViaUtils.setOnClickAction(key6, PinPadKeyHandler(this@PinFragment, 6))
            ElriViaUtils.setOnClickAction(key7, PinPadKeyHandler(this@PinFragment, 7))
            ElriViaUtils.setOnClickAction(key8, PinPadKeyHandler(this@PinFragment, 8))
            ElriViaUtils.setOnClickAction(key9, PinPadKeyHandler(this@PinFragment, 9))
            ElriViaUtils.setOnClickAction(keyExtra, PinPadKeyHandler(this@PinFragment, 10))
            ElriViaUtils.setOnClickAction(key0, PinPadKeyHandler(this@PinFragment, 0))
            ElriViaUtils.setOnClickAction(key1, PinPadKeyHandler(this@PinFragment, 1))
            // A short click on delete uses handler index 0, and a long click goes through
            // LongClickForwarder with index 1.
            ElriViaUtils.setOnClickAction(deleteKey, PinConfirmHandler(this, this@PinFragment, 0))
            deleteKey.setOnLongClickListener(LongClickForwarder(PinConfirmHandler(this, this@PinFragment, 1)))
            ElriViaUtils.setOnClickAction(confirmKey, PinConfirmHandler(this, this@PinFragment))

            // The watcher is added before the display is cleared, so it also sees that reset.
            pinDisplay.addTextChangedListener(PinInputWatcher(this, this@PinFragment))
            pinDisplay.text = ""
        }

        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed. Back
        // presses run PinPadKeyHandler index 2 with cancelButton.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, ActionBackPressedCallback(4, { PinPadKeyHandler(this, 2).invoke(binding.cancelButton) }, false))
    }

    lateinit var vibrator: Vibrator

    /**
     * cancel() stops any running pattern so that quick taps do not stack. Strong gives two
     * full-amplitude pulses of 40 ms and 60 ms separated by 80 ms gaps. Otherwise it gives one 20
     * ms pulse at default amplitude, and the repeat value -1 plays either pattern once.
     */
    fun vibrate(strong: Boolean) {
        vibrator.cancel()
        if (strong)
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(0, 40, 80, 60, 80),
                    intArrayOf(0, 255, 0, 255, 0),
                    -1
                )
            )
        else
            vibrator.vibrate(
                VibrationEffect.createWaveform(
                    longArrayOf(20),
                    intArrayOf(VibrationEffect.DEFAULT_AMPLITUDE),
                    -1
                )
            )
    }
}
