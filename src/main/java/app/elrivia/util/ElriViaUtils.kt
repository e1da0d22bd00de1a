/*
 * Groups helpers built on ConfigHolder.config, a SettingsHolder: plain preferences hold session
 * fields, encryptedSharedPreferences hold secret values, and AndroidKeyStore holds the signing key
 * under the alias NonceSignatureKey. storeEncrypted and readEncrypted form a pair: one encrypts
 * with the settings' secretKey and a fixed AAD and writes encoded text, the other decodes and
 * decrypts with the same inputs, so both must change together. The nonce model lives as UTF-8 JSON
 * under "nonce" through this pair, and signNonce signs its two UUIDs with the keystore key.
 * clearSession removes these entries and that key. The remaining helpers cover views, links,
 * Markdown and a checksum.
 */
package app.elrivia.util

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.NonceStorageModel
import md.egov.elrivia.network.models.RegistrationDataModel
import com.google.android.play.core.appupdate.AppUpdateManager
import wrappers.SettingsHolder

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.time.Instant
import java.util.Base64
import java.util.Date
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object ElriViaUtils {

    /**
     * Uses commit(), so both preference files are written before the key is deleted and before the
     * method returns; afterwards hasNonce returns false and signNonce finds no key.
     */
    @JvmStatic
    fun clearSession() {
        val settings = ConfigHolder.config
        settings.preferences().edit().apply {
            remove("full_name")
            remove("not_before")
            remove("not_after")
            remove("UserComplete")
            commit()
        }
        settings.encryptedSharedPreferences.edit().apply {
            remove("auth_type")
            remove("device_id")
            remove("device_secret")
            remove("registration_wrapping_key")
            remove("registration_challenge")
            remove("nonce")
            remove("auth_key_modulus")
            remove("auth_key_share")
            remove("auth_pin_salt")
            remove("sign_aes_iv")
            remove("sign_pin_salt")
            remove("sign_key_share")
            remove("sign_key_modulus")
            remove("bio_share_key_iv")
            remove("bio_share_key_enc")
            commit()
        }

        // Remove the private key from storage
        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        // AndroidKeyStore must be loaded with a null parameter before entries can be read or
        // deleted.
        keyStore.load(null)
        keyStore.deleteEntry("NonceSignatureKey")

    }



    /**
     * Falls back to "ro" both when the key is absent and when the stored value is null.
     */
    @JvmStatic
    fun getSelectedLanguage(): String {
        val prefs = ConfigHolder.config.preferences()
        return prefs.getString("selectedLanguage", "ro") ?: "ro"
    }

    /**
     * Reads the JSON model under "nonce", fills an empty retryNonce with a random UUID and writes
     * the model back, so later calls return the same retry value. Any exception, including a parse
     * result of null when nothing is stored or a failure thrown out of readEncrypted, yields
     * NonceStorageModel("", "") without writing anything.
     */
    fun getNonceModel(): NonceStorageModel {

        try {
            val instance: SettingsHolder = ConfigHolder.config
            val ciphertext = readEncrypted("nonce")?.let { bytes ->
                String(bytes, Charsets.UTF_8)
            }

            // Parse the stored model
            val nonceStorageModel = NetworkModule.getGson().fromJson(ciphertext, NonceStorageModel::class.java)

            // Ensure `retryNonce` is initialized if empty
            if (nonceStorageModel.retryNonce.isEmpty()) {
                val retryNonce = UUID.randomUUID().toString()
                nonceStorageModel.retryNonce = retryNonce

                // Store the updated model
                val nn = NetworkModule.getGson().toJson(nonceStorageModel)
                    val thisEncrypted = nn.toByteArray(Charsets.UTF_8)
                this.storeEncrypted(thisEncrypted,"nonce")
            }

            return nonceStorageModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Reached only through the catch above.
        return NonceStorageModel("","")
    }

    /**
     * Never writes, unlike getNonceModel; the safe call covers the null model Gson returns when
     * readEncrypted gives null, and any exception, such as failed decryption, gives false.
     */
    @JvmStatic
    fun hasNonce(): Boolean{
        try  {
            val instance: SettingsHolder = ConfigHolder.config
            val ciphertext = readEncrypted("nonce")?.let {
                String(it, Charsets.UTF_8)
            }
            val nonceStorageModel = NetworkModule.getGson().fromJson(ciphertext, NonceStorageModel::class.java)
            return !nonceStorageModel?.nonce.isNullOrEmpty()
        } catch (e: Exception){
            e.printStackTrace()
        return false
        }
    }

    fun hideKeyboard(view: View) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * True only for 13 characters starting with 0 or 2, not all zeros, whose last digit equals the
     * weighted sum of the first 12 digits mod 10, with weights repeating 7, 3, 1. For
     * 2100000000007: 2×7 + 1×3 = 17, 17 % 10 = 7, so true. A non-digit makes toInt throw
     * NumberFormatException instead of returning false.
     */
    fun isValidChecksum(code: String): Boolean {
        if (code.length != 13){
            return false
        }

        if (code[0] != '0' && code[0] != '2'){
            return false
        }

        if (code.all { it == '0' }) {
            return false
        }

        var s = 0

        code.forEachIndexed { index, c ->
            if (index == 12) {
                // Leaves only this lambda call, so it works as continue and skips the check digit,
                // which is compared below.
                return@forEachIndexed
            }
            val x = c.toString().toInt()
            // Positions 0, 3, 6, 9 weigh 7; 1, 4, 7, 10 weigh 3; 2, 5, 8, 11 weigh 1.
            s += (x * when((index % 3)){
                0 -> 7
                1 -> 3
                else -> 1
            })
        }

        return s % 10 == code[12].toString().toInt()
    }

    /**
     * The listener discards onClick's result, so the lambda may return anything.
     */
    @JvmStatic
    fun setOnClickAction(view: View, onClick: (View) -> Any?) {
        view.setOnClickListener { onClick(it) }
    }

    @JvmStatic
    fun setClickListener(view: View, onClick: (View) -> Any?) = setOnClickAction(view, onClick)

    @JvmStatic
    fun getLanguage(): String = getSelectedLanguage()

    /**
     * Same contract as readEncrypted: null when the key was never stored, and its exceptions pass
     * through.
     */
    @JvmStatic
    fun getStoredBytes(key: String): ByteArray? = readEncrypted(key)

    /**
     * FLAG_ACTIVITY_NEW_TASK allows starting from a non-Activity context; with CLEAR_TASK, any
     * existing task of the target activity is cleared first.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    /**
     * Must be assigned before its first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var appUpdateManager: AppUpdateManager

    /**
     * Returns null when the key was never stored; otherwise Base64-decodes the text and decrypts
     * it with secretKey and the AAD storeEncrypted uses. The listed crypto exceptions are only
     * printed, so the following read of plainText throws, as does !! on a null decrypt result, and
     * both escape to the caller.
     */
    @JvmStatic
    fun readEncrypted(key: String): ByteArray?{
        val instance = ConfigHolder.config
        // getString returns the "not found" default for an absent key, so !! holds and the
        // sentinel marks "never stored".
        val base64 = instance.encryptedSharedPreferences.getString(key, "not found")!!

        if (base64 != "not found"){

            try {
                val key1 = "0123456789abcdefghijklmnopqrstuv"  // 32 bytes
                val aad1 = key1.toByteArray(Charset.forName("UTF-8"))

                // Stays uninitialized when decryption fails, so reading it throws
                lateinit var plainText: ByteArray
                try {
                    plainText = SettingsHolder.decrypt(
                        instance.secretKey,
                        aad1,
                        Base64.getDecoder().decode(base64.toByteArray(Charset.forName("UTF-8")))
                    )!!
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                } catch (e: NoSuchPaddingException) {
                    e.printStackTrace()
                } catch (e: InvalidKeyException) {
                    e.printStackTrace()
                } catch (e: InvalidAlgorithmParameterException) {
                    e.printStackTrace()
                } catch (e: IllegalBlockSizeException) {
                    e.printStackTrace()
                } catch (e: BadPaddingException) {
                    e.printStackTrace()
                }

                return plainText
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }

            return null
        }
        return null

    }

    @JvmStatic
    fun getRegistrationData(): RegistrationDataModel?{
        val instance = ConfigHolder.config

        // An empty full name means no registration, and the method returns null. Once a name is
        // present, both dates must be stored as UTC instants (2026-01-31T10:00:00.1234567Z), or
        // parse throws.
        val nm = instance.preferences().getString("full_name","")?:""
        if (nm.isNotEmpty()){
            val na = Date.from(Instant.parse(instance.preferences().getString("not_after","")?:""))
            val nb = Date.from(Instant.parse(instance.preferences().getString("not_before","")?:""))

            // The constructor takes notBefore before notAfter, the reverse of the order they are
            // read above.
            return RegistrationDataModel(nm, nb, na)
        }


        return null

    }

    /**
     * Both arguments must be UUID strings, or fromString throws IllegalArgumentException. A
     * verifier must rebuild the same 32 bytes: nonce first, each UUID as high then low 64 bits,
     * and the result is the Base64 of a SHA256withECDSA signature.
     */
    fun signNonce(nonce: String, retryNonce: String): String{
        // Convert UUIDs to raw byte format
        val u1 = UUID.fromString(nonce)
        val u2 = UUID.fromString(retryNonce)

        // ByteBuffer is big-endian by default, so each UUID's 16 bytes follow the order of its hex
        // digits in the canonical string.
        val buffer = ByteBuffer.wrap(ByteArray(32))
        buffer.putLong(u1.mostSignificantBits)  // First 8 bytes (UUID1 high bits)
        buffer.putLong(u1.leastSignificantBits) // Next 8 bytes (UUID1 low bits)
        buffer.putLong(u2.mostSignificantBits)  // Next 8 bytes (UUID2 high bits)
        buffer.putLong(u2.leastSignificantBits) // Last 8 bytes (UUID2 low bits)

        val rawData = buffer.array()

        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // getEntry returns null when the alias does not exist, for example after clearSession.
        val entry = keyStore.getEntry("NonceSignatureKey", null)

        var signature: ByteArray? = null

        // Sign with the private key
        if (entry is KeyStore.PrivateKeyEntry) {

            // ECDSA signatures are DER-encoded and randomized, so length and bytes vary between
            // calls for the same input.
            val signatureInstance = Signature.getInstance("SHA256withECDSA")
            signatureInstance.initSign(entry.privateKey)
            signatureInstance.update(rawData)
            signature = signatureInstance.sign()
        }

        // Convert signature to Base64
        val base64Signature = Base64.getEncoder().encodeToString(signature)

        return base64Signature
    }

    /**
     * A new Markwon instance is built on every call; setMarkdown parses value and replaces
     * textView's text with the rendered result.
     */
    @JvmStatic
    fun renderMarkdown(context: Context, textView: TextView, value: String){

        // Markdown with the core plugin; links go to the app's resolver (AppServiceFactory).
        Markwon.builder(context).usePlugin(object : AbstractMarkwonPlugin() {
            override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                builder.linkResolver(AppServiceFactory(context))
            }
        }).build().setMarkdown(textView, value)
    }

    @JvmStatic
    fun storeBytes(bytes: ByteArray, key: String) = storeEncrypted(bytes, key)

    /**
     * Crypto exceptions or a null cipher text leave encoded empty, and that empty string still
     * overwrites any earlier value under key. The write is queued with apply() rather than
     * committed synchronously.
     */
    @JvmStatic
    fun storeEncrypted(bytes: ByteArray, key: String) {
        val instance = ConfigHolder.config
        val editor = instance.encryptedSharedPreferences.edit()
        var encoded = ""
        try {
            val aad1 = "0123456789abcdefghijklmnopqrstuv".toByteArray(Charset.forName("UTF-8"))
            val cipherText = SettingsHolder.encrypt(instance.secretKey, aad1, bytes)
            if (cipherText != null) {
                // readEncrypted decodes with java.util.Base64, so ByteEncoder output must be text
                // that decoder accepts.
                encoded = ByteEncoder.encode(cipherText)
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: NoSuchPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: IllegalBlockSizeException) {
            e.printStackTrace()
        } catch (e: BadPaddingException) {
            e.printStackTrace()
        } catch (e: InvalidKeyException) {
            e.printStackTrace()
        }
        editor.putString(key, encoded)
        editor.apply()
    }
}
