package app.signing.ui

import java.net.URL
import javax.net.ssl.HttpsURLConnection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment

class UrlReachabilityLauncher(private val previewFragment: PDFSignaturePreviewFragment) {
    operator suspend fun invoke(url: String) {
        withContext(Dispatchers.IO) {
            // A non-HTTPS URL fails this cast. Reading responseCode performs the request, and
            // network errors propagate to the caller.
            val connection = URL(url).openConnection() as HttpsURLConnection
            // Any status other than 200 skips loading.
            if (connection.responseCode == 200) {
                // The loaded document is handed to the UI on the main thread
                withContext(Dispatchers.Main) {
                    PdfPreviewLoader(previewFragment, connection).invoke()
                }
            }
        }
    }
}
