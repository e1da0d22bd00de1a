package md.egov.elrivia.network

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * Starts the backend stand-in and points the app at it through the setting elrivia.backend (its URL and
 * pin). Surefire runs it as a listener before any test, so b6.a_2 reads the same value whichever test loads it first.
 */
class TestBackend : RunListener() {
    override fun testRunStarted(description: Description?) {
        start()
    }

    companion object {
        fun start(): String {
            val url = backend.Backend.start(0)
            System.setProperty("elrivia.backend", url + "," + System.getProperty("backend.pin"))
            return url
        }
    }
}
