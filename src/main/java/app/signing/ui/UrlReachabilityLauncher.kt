package app.signing.ui

import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment

class UrlReachabilityLauncher(private val previewFragment: PDFSignaturePreviewFragment) : suspend (CoroutineScope) -> Unit {
    private var url: String? = null

    /** The launch block's form the preview fragment writes: the URL, the fragment, and an unused completion. */
    constructor(url: String?, previewFragment: PDFSignaturePreviewFragment, completion: Continuation<*>?) : this(previewFragment) {
        this.url = url
    }

    override suspend fun invoke(scope: CoroutineScope) = invoke(url!!)

    operator suspend fun invoke(url: String) {
        withContext(Dispatchers.IO) {
            // A non-HTTPS URL fails this cast. Reading responseCode performs the request, and
            // network errors propagate to the caller.
            val connection = URL(url).openConnection() as HttpsURLConnection
            // Any status other than 200 skips loading.
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                // The loaded document is handed to the UI on the main thread
                withContext(Dispatchers.Main) {
                    PdfPreviewLoader(previewFragment, connection).invoke()
                }
            }
        }
    }
}
