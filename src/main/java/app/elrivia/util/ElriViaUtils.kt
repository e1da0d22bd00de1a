package app.elrivia.util

import A6.p_2
import A6.s_2
import A6.t_2
import A6.u_2
import A6.v_2
import A6.w_2
import E4.x_2
import U4.q_2
import app.handlers.ClickListener
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.NonceStorageModel
import md.egov.elrivia.network.models.RegistrationDataModel
import o3.e_2
import storage.ApiHolder

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.google.android.gms.internal.measurement.I1_2

import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.nio.ByteBuffer
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.NoSuchAlgorithmException
import java.security.Signature
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Base64
import java.util.Collections
import java.util.UUID

import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

object ElriViaUtils {

    /**
     * Runs on logout or reset. Both edits use commit(), so the stored values are gone before the
     * key entry below is deleted and before this method returns.
     */
    fun clearSession() {
        val apiHolder = ConfigHolder.config
        apiHolder.preferences().edit().apply {
            remove("full_name")
            remove("not_before")
            remove("not_after")
            remove("UserComplete")
            commit()
        }
        apiHolder.encryptedSharedPreferences.edit().apply {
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
        // AndroidKeyStore has to be loaded, with a null parameter, before its entries can be read
        // or deleted.
        keyStore.load(null)
        keyStore.deleteEntry("NonceSignatureKey")

    }



    /**
     * Falls back to "ro" when no language has been chosen yet.
     */
    fun getSelectedLanguage(): String {
        val prefs = ConfigHolder.config.preferences()
        return prefs.getString("selectedLanguage", "ro") ?: "ro"
    }

    /**
     * Never returns null. Any read, decrypt or parse failure yields a model with two empty
     * strings.
     */
    fun getNonceModel(): NonceStorageModel? {

        try {
            val instance: ApiHolder = ConfigHolder.config
            val ciphertext = readEncrypted("nonce")?.let { bytes ->
                String(bytes, Charsets.UTF_8)
            }

            // Parse the stored model
            val nonceStorageModel = NetworkModule.getGson().b(NonceStorageModel::class.java, ciphertext)

            // Ensure `retryNonce` is initialized if empty
            if (nonceStorageModel.retryNonce.isEmpty()) {
                val retryNonce = UUID.randomUUID().toString()
                nonceStorageModel.retryNonce = retryNonce

                // Store the updated model
                val nn = NetworkModule.getGson().g(nonceStorageModel)
                    val thisEncrypted = nn.toByteArray(Charsets.UTF_8)
                this.storeEncrypted(thisEncrypted,"nonce")
            }

            return nonceStorageModel
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return NonceStorageModel("","")
    }

    /**
     * Any failure counts as no nonce, including a missing or undecryptable entry.
     */
    fun hasNonce(): Boolean{
        try  {
            val instance: ApiHolder = ConfigHolder.config
            val ciphertext = readEncrypted("nonce")?.let {
                String(it, Charsets.UTF_8)
            }
            val nonceStorageModel = NetworkModule.getGson().b(NonceStorageModel::class.java, ciphertext)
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
     * Expects exactly 13 characters. A non-digit in the first 12 or in the last one throws
     * NumberFormatException from toInt() instead of returning false.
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

        // The first 12 digits are weighted 7, 3, 1 repeating, and the sum mod 10 must equal the
        // 13th. For "2000000000004", the sum is 2*7 = 14, 14 % 10 = 4, so it passes.
        var s = 0

        code.forEachIndexed { index, c ->
            if (index == 12) {
                return@forEachIndexed
            }
            val x = c.toString().toInt()
            s += (x * when((index % 3)){
                0 -> 7
                1 -> 3
                else -> 1
            })
        }

        return s % 10 == code[12].toString().toInt()
    }

    fun View.setOnClickAction(onClick: (View) -> Unit) {
        setOnClickListener(ClickListener(onClick))
    }

    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // NEW_TASK lets a non-Activity context start the viewer. CLEAR_TASK empties the task the
        // viewer opens in. startActivity throws if no app handles the URL.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        context.startActivity(intent)
    }

    lateinit var sharedInstance: e_2

    /**
     * Returns null only when the key was never stored. If the stored value fails to decrypt,
     * reading plainText throws, and callers must catch that.
     */
    fun readEncrypted(key: String): ByteArray?{
        val instance = ConfigHolder.config
        val base64 = instance.encryptedSharedPreferences.getString(key, "not found")!!

        if (base64 != "not found"){

            try {
                // This string is used as associated data, so storeEncrypted must pass the same
                // bytes or decryption fails.
                val key1 = "0123456789abcdefghijklmnopqrstuv"  // 32 bytes
                val aad1 = key1.toByteArray(Charset.forName("UTF-8"))

                // Stays uninitialized when decryption fails, so reading it throws
                lateinit var plainText: ByteArray
                try {
                    plainText = ApiHolder.decrypt(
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

    fun getRegistrationData(): RegistrationDataModel?{
        val instance = ConfigHolder.config

        // An empty full name means no registration, and the method returns null. Once a name is
        // present, both dates must be stored in this exact pattern, or parse throws.
        val nm = instance.preferences().getString("full_name","")?:""
        if (nm.isNotEmpty()){
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSSS'Z'")


            val na = sdf.parse(instance.preferences().getString("not_after","")?:"")
            val nb = sdf.parse(instance.preferences().getString("not_before","")?:"")

            return RegistrationDataModel(nm, nb!!, na!!)
        }


        return null

    }

    /**
     * Both arguments must be UUID strings, or fromString throws IllegalArgumentException.
     */
    fun signNonce(nonce: String, retryNonce: String): String{
        // Convert UUIDs to raw byte format
        val u1 = UUID.fromString(nonce)
        val u2 = UUID.fromString(retryNonce)

        // ByteBuffer is big-endian, so the 32 bytes are nonce then retryNonce, each in the usual
        // UUID byte order. A verifier must rebuild the same bytes in the same order.
        val buffer = ByteBuffer.wrap(ByteArray(32))
        buffer.putLong(u1.mostSignificantBits)  // First 8 bytes (UUID1 high bits)
        buffer.putLong(u1.leastSignificantBits) // Next 8 bytes (UUID1 low bits)
        buffer.putLong(u2.mostSignificantBits)  // Next 8 bytes (UUID2 high bits)
        buffer.putLong(u2.leastSignificantBits) // Last 8 bytes (UUID2 low bits)

        val rawData = buffer.array()

        val keyStore: KeyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)

        // The alias must match the one clearSession deletes.
        val entry = keyStore.getEntry("NonceSignatureKey", null)

        var signature: ByteArray? = null

        // Sign with the private key
        if (entry is KeyStore.PrivateKeyEntry) {

            val signatureInstance = Signature.getInstance("SHA256withECDSA")
            signatureInstance.initSign(entry.privateKey)
            signatureInstance.update(rawData)
            signature = signatureInstance.sign()
        }

        // Convert signature to Base64
        val base64Signature = Base64.getEncoder().encodeToString(signature)

        return base64Signature
    }

    fun renderMarkdown(context: Context, textView: TextView, value: String){

        val list = ArrayList<l5.c_2>(3)
        val bufferType = TextView.BufferType.SPANNABLE
        list.add(l5.c_2())
        list.add(l5.c_2(context))
        if (list.isEmpty()) {
            throw IllegalStateException("No plugins were added to this builder. Use #usePlugin method to add them")
        }

        // Order the plugins, detecting cyclic dependencies
        val size = list.size
        val plugins = ArrayList<l5.c_2>(size)
        val visiting = HashSet<l5.c_2>(3)
        for (p in list){
            // Skips a plugin already added, so a repeated instance is added only once.
            if (!plugins.contains(p)){
                if (visiting.contains(p)){
                    throw IllegalStateException("Cyclic dependency chain found: " + visiting)
                }
                visiting.add(p)
                visiting.remove(p)

                if (!plugins.contains(p)) {
                    // Every plugin of this class is inserted at index 0. The added plugins
                    // therefore end up in reverse order.
                    if (l5.c_2::class.java.isAssignableFrom(p.javaClass)) {
                        plugins.add(0, p)
                    } else {
                        plugins.add(p)
                    }
                }
            }
        }

        val blockFactories = ArrayList<Any>()
        val inlineProcessors = ArrayList<Any>()
        val postProcessors = ArrayList<Any>()
        val coreTypes = x6.g_2.p

        // Default spacing values scaled by the screen density
        val density: Float = context.resources.displayMetrics.density
        val themeBuilder = l5.f()
        themeBuilder.d = (8 * density + 0.5f).toInt()
        themeBuilder.a = (24 * density + 0.5f).toInt()
        val smallSpacing = (4 * density + 0.5f).toInt()
        themeBuilder.b = smallSpacing
        themeBuilder.c = (1 * density + 0.5f).toInt()
        themeBuilder.e = themeBuilder.c
        themeBuilder.f = smallSpacing

        val registry = j4.c_2(0)
        val renders = k5.b_2(1)
        val visitors = k5.b_2(0)
        for (p in plugins) {
            when (p.a) {
                1 -> {
                    val inp = p.b as Context
                    registry.Y = DialogStyle(inp)
                }
                else -> Unit
            }
            when (p.a) {
                0 -> {
                    renders.a(v_2::class.java, l5.b_2(p))
                    renders.a(u_2::class.java, l5.a_2(6))
                    renders.a(A6.e_2::class.java, l5.a_2(7))
                    renders.a(A6.b_2::class.java, l5.a_2(8))
                    renders.a(A6.d_2::class.java, l5.a_2(9))
                    renders.a(A6.f::class.java, l5.a_2(10))
                    renders.a(A6.l_2::class.java, l5.a_2(11))
                    renders.a(A6.k_2::class.java, l5.a_2(12))
                    renders.a(A6.c_2::class.java, l5.a_2(14))
                    renders.a(A6.r_2::class.java, l5.a_2(14))
                    renders.a(p_2::class.java, l5.a_2(13))
                    renders.a(w_2::class.java, l5.a_2(0))
                    renders.a(A6.h_2::class.java, l5.a_2(1))
                    renders.a(t_2::class.java, l5.a_2(2))
                    renders.a(A6.g_2::class.java, l5.a_2(3))
                    renders.a(s_2::class.java, l5.a_2(4))
                    renders.a(A6.m_2::class.java, l5.a_2(5))
                }
                else -> Unit
            }
            when (p.a) {
                0 -> {
                    val v = m5.a_2(1)
                    visitors.b(u_2::class.java, m5.a_2(7))
                    visitors.b(A6.e_2::class.java, m5.a_2(3))
                    visitors.b(A6.b_2::class.java, m5.a_2(0))
                    visitors.b(A6.d_2::class.java, m5.a_2(2))
                    visitors.b(A6.f::class.java, v)
                    visitors.b(A6.l_2::class.java, v)
                    visitors.b(p_2::class.java, m5.a_2(6))
                    visitors.b(A6.h_2::class.java, m5.a_2(4))
                    visitors.b(A6.m_2::class.java, m5.a_2(5))
                    visitors.b(w_2::class.java, m5.a_2(8))
                }
                else -> Unit
            }
        }

        val theme = l5.f()
        theme.a = themeBuilder.a
        theme.b = themeBuilder.b
        theme.c = themeBuilder.c
        theme.d = themeBuilder.d
        theme.e = themeBuilder.e
        theme.f = themeBuilder.f
        val visitorMap = Collections.unmodifiableMap(visitors.a)
        val visitorsRegistry = a5.g_2(17, visitorMap)
        registry.V = theme
        registry.b0 = visitorsRegistry
        // Fills only the slots no plugin has set, so a plugin's value takes priority over the
        // defaults.
        if (registry.W == null) {
            registry.W = U4.r_2(10)
        }
        if (registry.X == null) {
            registry.X = q_2(11)
        }
        if (registry.Y == null) {
            registry.Y = U4.p_2()
        }
        if (registry.Z == null) {
            registry.Z = V1.c_2()
        }
        if (registry.a0 == null) {
            registry.a0 = V1.b_2(10)
        }

        val configuration = D.e_2()
        configuration.W = registry.V as l5.f
        configuration.X = registry.X as q_2
        configuration.Y = registry.Y as k5.a_2
        configuration.Z = registry.Z as V1.c_2
        configuration.V = registry.b0 as a5.g_2

        val coreTypeSet = x6.g_2.p
        val factories = ArrayList<Any?>()
        factories.addAll(blockFactories)
        for (c in coreTypes) {
            factories.add(x6.g_2.q.get(c))
        }
        val parserHelper = g3.e_2(21)
        val emptyDefinitions = Collections.emptyMap<Any, Any>()
        val parserContext = I1_2(inlineProcessors, 25, emptyDefinitions)
        x6.l_2(parserContext)
        val pluginList = Collections.unmodifiableList(plugins)
        val parser = x6.g_2(factories, parserHelper, inlineProcessors)

        // Feed the input to the parser line by line
        var lineStart = 0
        // Splits on "\n", "\r" and "\r\n", feeding each line without its terminator. "a\r\nb"
        // feeds "a" and then "b".
        while (true) {
            val length = value.length
            var lineEnd = lineStart
            while (true) {
                if (lineEnd >= length) {
                    lineEnd = -1
                    break
                }
                val ch = value[lineEnd]
                if (ch == '\n' || ch == '\r') {
                    break
                }
                lineEnd++
            }
            if (lineEnd == -1) {
                // Text after the last line break is fed only when non-empty. Input ending in a
                // newline, or empty input, feeds nothing more here.
                if (value.length > 0 && (lineStart == 0 || lineStart < value.length)) {
                    parser.i(value.substring(lineStart))
                }
                parser.f(parser.n)
                val definitions = parser.m
                val processors = parser.k
                val finalContext = I1_2(processors, 25, definitions)
                val inlineParser = x6.l_2(finalContext)
                val blockIterator = parser.o.iterator()
                while (blockIterator.hasNext()) {
                    (blockIterator.next() as C6.a_2).f(inlineParser)
                }
                val document = parser.l.b as A6.i
                val postIterator = postProcessors.iterator()
                if (postIterator.hasNext()) {
                    throw A4.e_2.f(postIterator)
                }

                val renderProps = T4.c_2()
                val spannable = k5.g_2()
                val renderMap = Collections.unmodifiableMap(renders.a)
                val visitor = x_2()
                visitor.a = configuration
                visitor.b = renderProps
                visitor.c = spannable
                visitor.d = renderMap
                visitor.G(document)

                val output = visitor.c as k5.g_2
                val text = output.V
                var spanned: SpannableStringBuilder = k5.f(text)
                for (span in output.W as ArrayDeque<k5.e_2>) {
                    spanned.setSpan(span.a, span.b, span.c, span.d)
                }
                // If rendering produced no text from non-empty input, the raw input is shown
                // instead, so the view never goes blank.
                if (TextUtils.isEmpty(spanned) && !TextUtils.isEmpty(value)) {
                    spanned = SpannableStringBuilder(value)
                }

                for (p in pluginList) {
                    when (p.a) {
                        0 -> {
                            val spans = spanned.getSpans(0, spanned.length, n5.i::class.java)
                            if (spans != null) {
                                val paint: Paint = textView.paint
                                for (span in spans) {
                                    span.Y = (paint.measureText(span.W) + 0.5f).toInt()
                                }
                            }
                            // Removes earlier spans of this type so only one covers the text after
                            // re-rendering.
                            val oldSpans = spanned.getSpans(0, spanned.length, n5.j::class.java)
                            if (oldSpans != null) {
                                for (old in oldSpans) {
                                    spanned.removeSpan(old)
                                }
                            }
                            val newSpan = n5.j()
                            WeakReference(textView)
                            // 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE, so the span keeps covering
                            // text inserted at either end.
                            spanned.setSpan(newSpan, 0, spanned.length, 18)
                        }
                        else -> Unit
                    }
                }

                // The spans must be final before setText, because the TextView renders from the
                // spannable passed here.
                textView.setText(spanned, bufferType)

                for (p in pluginList) {
                    when (p.a) {
                        // Links become clickable only through a movement method. An existing one
                        // is kept.
                        0 -> if (textView.movementMethod == null) {
                            textView.movementMethod = LinkMovementMethod.getInstance()
                        }
                        else -> Unit
                    }
                }
                return
            }
            parser.i(value.substring(lineStart, lineEnd))
            lineStart = lineEnd + 1
            // Steps over the "\n" of a "\r\n" pair, so it does not produce an extra empty line.
            if (lineStart < value.length && value[lineEnd] == '\r' && value[lineStart] == '\n') {
                lineStart = lineEnd + 2
            }
        }
    }

    /**
     * If encryption fails, an empty string is still written under the key, replacing any earlier
     * value. apply() writes to disk asynchronously.
     */
    fun storeEncrypted(bytes: ByteArray, key: String) {
        val instance = ConfigHolder.config
        val editor = instance.encryptedSharedPreferences.edit()
        var encoded = ""
        try {
            val aad1 = "0123456789abcdefghijklmnopqrstuv".toByteArray(Charset.forName("UTF-8"))
            val cipherText = ApiHolder.encrypt(instance.secretKey, aad1, bytes)
            if (cipherText != null) {
                // readEncrypted Base64-decodes this value, so the encoding here must produce
                // standard Base64.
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
