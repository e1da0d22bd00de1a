/*
 * Routes results from several observed view-model streams to UI work in the device registration
 * and signing flow, choosing the branch by the case number fixed at construction. An instance
 * built with a case outside 0 to 5 binds the streams: given a SignRequestViewModel, it subscribes
 * one new instance per case, so the other branches run only when those streams emit. The branches
 * dismiss the progress dialog, cache client endpoints in preferences, save device credentials
 * through ElriViaUtils, update SessionState and navigate. Case 3 writes the registration and
 * signature request ids into SessionState, and case 2 later reads them back into the PIN screen's
 * arguments.
 */
package app.signing.ui

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.auth.SignRequestViewModel
import app.elrivia.util.ConfigHolder
import app.elrivia.util.ElriViaUtils
import app.elrivia.util.HashCodec
import app.elrivia.util.PinViewState
import app.elrivia.util.SessionState
import java.util.Calendar
import java.util.UUID
import kotlin.jvm.internal.Lambda
import md.egov.elrivia.R
import md.egov.elrivia.activities.MainActivity
import md.egov.elrivia.fragments.RegisterDeviceFragment
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ClientConfigResponse
import md.egov.elrivia.network.models.InvokeClientResponse
import md.egov.elrivia.network.models.NonceStorageModel
import md.egov.elrivia.network.models.RegisterDeviceResponse
import md.egov.elrivia.network.models.RenewResponseModel
import md.egov.elrivia.network.models.UrlCacheModel

/**
 * Each instance is a one-argument function whose argument type depends on caseId, so pairing a
 * stream with the wrong case fails at the cast in that branch with a ClassCastException.
 */
class RegisterDeviceCallback(private val fragment: RegisterDeviceFragment, private val caseId: Int) :
    Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any {
        when (caseId) {
            0 -> {
                val response = it as InvokeClientResponse
                fragment.progressDialog.dismiss()
                val bundle = bundleOf(
                    "RequestId" to response.requestId,
                    "Description" to response.description,
                    "fromQR" to true
                )
                // A qrAction other than sign or auth leaves the user on the current screen, with
                // the dialog already dismissed.
                when (fragment.qrAction) {
                    "sign" -> fragment.findNavController()
                        .navigate(R.id.action_qrHandle_to_signatureFragment, bundle)
                    "auth" -> fragment.findNavController()
                        .navigate(R.id.action_qrHandle_to_auth, bundle)
                }
            }
            1 -> {
                val response = it as ClientConfigResponse
                fragment.progressDialog.dismiss()
                val iCalendar: Calendar = Calendar.getInstance()
                val iCalendar2: Calendar = Calendar.getInstance()
                // Expiry date of the cached client endpoints
                val calendar = iCalendar.clone() as Calendar
                // Field 2 is Calendar.MONTH, set to the next month: the cache expires one month
                // from now (December rolls over into January).
                calendar.set(Calendar.MONTH, iCalendar2.get(Calendar.MONTH) + 1)
                // The endpoints and public keys are cached together with that expiry; for example,
                // a config fetched on 15 March is cached until 15 April.
                val urlCacheModel = UrlCacheModel(
                    response.authenticationRequestUrl,
                    response.signatureRequestUrl,
                    response.pubKeys,
                    calendar
                )
                // The map holds only this client's entry, keyed by fragment.clientId, and is
                // serialized with the shared Gson instance into the stored clientIds string.
                val clientCache = HashMap<Any?, Any?>()
                clientCache[fragment.clientId] = urlCacheModel
                ConfigHolder.config.getPreferences().edit()
                    .putString("clientIds", NetworkModule.getGson().toJson(clientCache))
                    .apply()
                // The authentication URL wins; the signature URL is used only when it is null, and
                // with neither URL no request is made. The !! requires pubKeys whenever a URL is
                // present, otherwise it throws a NullPointerException.
                if (urlCacheModel.authenticationRequestUrl != null) {
                    val authenticationRequestUrl = urlCacheModel.authenticationRequestUrl
                    val signature = urlCacheModel.pubKeys!!
                    fragment.invokeClient(authenticationRequestUrl, fragment.requestType, signature)
                } else if (urlCacheModel.signatureRequestUrl != null) {
                    val signatureRequestUrl = urlCacheModel.signatureRequestUrl
                    val pubKeys = urlCacheModel.pubKeys!!
                    fragment.invokeClient(signatureRequestUrl, fragment.requestType, pubKeys)
                }
            }
            2 -> {
                val message = it as String
                // Navigation to the PIN screen happens only while the current PIN state's scope is
                // 0; a null status value makes this cast throw.
                if ((fragment.getDeviceViewModel().getStatusLive().value as PinViewState).scope == 0) {
                    val bundle = bundleOf(
                        "pin1" to message,
                        "registrationId" to SessionState.getSignature(),
                        "signatureRequestId" to SessionState.getSigner()
                    )
                    fragment.findNavController().navigate(R.id.action_openmyPin_to_pincode, bundle)
                }
            }
            3 -> {
                val renewResponse = it as RenewResponseModel
                // Saved before navigating so that case 2 can pass these on as registrationId and
                // signatureRequestId.
                SessionState.setSignature(renewResponse.registrationId)
                SessionState.setSigner(renewResponse.signatureRequestId)
                val signatureRequestId = renewResponse.signatureRequestId
                val string = fragment.getString(R.string.pdf_title)
                val bundle = bundleOf(
                    "RequestId" to signatureRequestId,
                    "Description" to string
                )
                // The hash arguments are added only when the renew response carries a signature
                // item; otherwise the signature screen gets just the request id and the PDF title.
                renewResponse.signatureItem?.let {
                    bundle.putString("SignatureHash", it.hash)
                    bundle.putString("SignatureHashId", it.id)
                }
                fragment.findNavController()
                    .navigate(R.id.action_qrHandle_to_signatureFragment, bundle)
            }
            4 -> {
                val deviceModel = it as RegisterDeviceResponse
                fragment.progressDialog.dismiss()
                // The device id and secret are stored as the bytes of their strings in the
                // platform's default charset, and the wrapping public key as its Base64-decoded
                // bytes.
                ElriViaUtils.storeBytes(deviceModel.deviceId.toByteArray(), "device_id")
                // A device secret is generated once if none was set yet
                if (fragment.pendingValue.isEmpty()) {
                    fragment.pendingValue = UUID.randomUUID().toString()
                }
                ElriViaUtils.storeBytes(fragment.pendingValue.toByteArray(), "device_secret")
                ElriViaUtils.storeBytes(
                    HashCodec.decodeBase64(deviceModel.wrappingPublicKey),
                    "registration_wrapping_key"
                )
                // A nonce is stored only when present and non-empty, as the JSON of a
                // NonceStorageModel whose second field is an empty string.
                deviceModel.registrationNonce?.let {
                    if (it.isNotEmpty()) {
                        ElriViaUtils.storeBytes(
                            NetworkModule.getGson().toJson(NonceStorageModel(it, ""))!!
                                .toByteArray(),
                            "nonce"
                        )
                    }
                }
                // Resets the PIN state to the enter-PIN prompt before the PIN screen opens, and
                // shows the activity's progress bar at 30 with the biometrics title and subtitle.
                fragment.getDeviceViewModel().pinState.value =
                    PinViewState(
                        1,
                        0,
                        fragment.getString(R.string.reg_enter_pin),
                        ""
                    )
                (fragment.requireActivity() as MainActivity).setProgressVisible(true)
                (fragment.requireActivity() as MainActivity).updateProgress(
                    fragment.getString(R.string.auth_biometrics_title),
                    fragment.getString(R.string.auth_biometrics_subtitle),
                    30f
                )
                fragment.findNavController().navigate(R.id.action_ptg_to_fillpin)
            }
            5 -> {
                // Only a true value acts; a false one is ignored.
                val value = it as Boolean
                if (value) {
                    fragment.getDeviceViewModel().pinState.value =
                        PinViewState(
                            1,
                            0,
                            fragment.getString(R.string.reg_enter_pin),
                            ""
                        )
                    fragment.findNavController().navigate(R.id.action_ptg_to_fillpin)
                    // Clearing the flag after navigating means later deliveries do nothing until
                    // true is set again.
                    SessionState.getPendingResult().value = false
                }
            }
            else -> {
                // Binds each view-model stream to the matching case of this callback
                val viewModel = it as SignRequestViewModel
                // Each observer gets a new instance with its own case number, and that number must
                // match the branch that casts this stream's type.
                fragment.observeEvent(viewModel.getInvokeClientLive(), RegisterDeviceCallback(fragment, 0))
                fragment.observeEvent(viewModel.getConfigLive(), RegisterDeviceCallback(fragment, 1))
                fragment.observeEvent(fragment.getDeviceViewModel().getMessageLive(), RegisterDeviceCallback(fragment, 2))
                fragment.observeEvent(viewModel.getRenewLive(), RegisterDeviceCallback(fragment, 3))
                fragment.observeEvent(viewModel.getRegisterDeviceLive(), RegisterDeviceCallback(fragment, 4))
                // Unlike the other streams, the pending result is bound through observeState
                // rather than observeEvent.
                fragment.observeState(SessionState.getPendingResult(), RegisterDeviceCallback(fragment, 5))
            }
        }
        // Every branch ends here, so the callback always returns Unit.
        return Unit
    }
}
