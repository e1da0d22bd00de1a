package md.egov.elrivia.network

import android.os.Build
import android.os.Looper
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import androidx.lifecycle.LiveData
import app.auth.KeyStateViewModel
import app.auth.UserDataSubmit
import common.ResourceError
import common.ResourceLoading
import host.PhoneRunner
import java.math.BigInteger
import java.security.KeyPairGenerator
import java.util.UUID
import kotlinx.coroutines.runBlocking
import md.egov.elrivia.network.models.ErrorType
import md.egov.elrivia.network.models.IntegrityVerdict
import md.egov.elrivia.network.models.PlayIntegrityRequest
import md.egov.elrivia.network.models.RegisterDeviceModel
import md.egov.elrivia.network.models.UserDataModel
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(PhoneRunner::class)
class RegistrationPathTest {
    /** NetworkModule's pinned service gets the config, submits user data, passes Play Integrity and registers a device. */
    @Test
    fun registersADeviceAgainstTheBackend() = runBlocking {
        val api = NetworkModule.getService()

        assertEquals(listOf(System.getProperty("backend.pin")), api.getConfig().pubKeys)
        val registration = api.register(UserDataModel("2001234567890", "ana@mail.example", "+37369123456"))
        UUID.fromString(registration.id)
        assertTrue(registration.challenge.isNotEmpty())
        // The app asks Play Integrity for a token on the nonce Base64(registration id); the stand-in's token is that nonce.
        val token = Base64.encodeToString(registration.id.toByteArray(), Base64.NO_WRAP)
        assertEquals(IntegrityVerdict.AllowRegistration, api.verifyPlayIntegrity(registration.id, PlayIntegrityRequest(token)).verdict)

        // The device key is the EC key that ElriViaUtils.signNonce signs with.
        val generator = KeyPairGenerator.getInstance("EC", "AndroidKeyStore")
        generator.initialize(KeyGenParameterSpec.Builder("NonceSignatureKey", KeyProperties.PURPOSE_SIGN)
            .setDigests(KeyProperties.DIGEST_SHA256).build())
        val deviceKey = Base64.encodeToString(generator.generateKeyPair().public.encoded, Base64.NO_WRAP)
        val device = api.registerDevice(registration.id, RegisterDeviceModel(deviceModel = Build.MODEL, deviceName = "Ana's phone",
            deviceId = null, deviceKey = deviceKey, pushNotificationIdentifier = "", language = "ro", registrationCode = registration.code))
        UUID.fromString(device.deviceId)
        UUID.fromString(device.registrationNonce)
        assertTrue(BigInteger(1, Base64.decode(device.wrappingPublicKey, Base64.DEFAULT)).bitLength() >= 2048)
    }

    /** A refusal reaches the caller as a MobiSignException carrying the server's failure reason, and the data form's
     * view model as an error (for showError); an error body without a reason is a ServerException. */
    @Test
    fun aRefusedRegistrationThrowsTheServersReason() {
        val refusal = assertThrows(MobiSignException::class.java) {
            runBlocking { NetworkModule.getService().register(UserDataModel("", "", "")) }
        }
        assertEquals(ErrorType.InternalError, refusal.errorType)

        val form = KeyStateViewModel()
        form.launchInScope(UserDataSubmit(UserDataModel("", "", ""), form, null) as Function2<Any?, Any?, Any?>)
        val state = form.scope.value as LiveData<*>
        for (i in 0 until 50) {
            if (state.value !is ResourceLoading) break
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(ErrorType.InternalError, ((state.value as ResourceError).throwable as MobiSignException).errorType)

        val blank = Response.Builder().request(Request.Builder().url(System.getProperty("backend.url")).build())
            .protocol(Protocol.HTTP_1_1).code(500).message("").body(" ".toResponseBody()).build()
        assertThrows(ServerException::class.java) { ServerErrorHandler(blank, null).invokeSuspend(Unit) }
    }
}
