package md.egov.elrivia

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.RotateNonceRequest
import org.koin.core.component.KoinComponent
import app.elrivia.util.ElriViaUtils

class NonceRotationWorker: CoroutineWorker, KoinComponent {
    constructor(context: Context, workerParams: WorkerParameters) : super(context, workerParams)

    override suspend fun doWork(): Result {
        return try {
            Log.i("NonceRotationWorker", "Run NonceRotationWorker")
            rotateNonce()
            Result.success()
        } catch (e: Exception) {
            Log.e("NonceRotationWorker", "exception in doWork " + e.message)
            Result.failure()
        }
    }

    suspend fun rotateNonce() {

        // Without a stored nonce there is nothing to rotate, so no request is sent.
        if (!ElriViaUtils.hasNonce()) {
            return
        }

        // A missing token throws here. doWork then returns failure, which is not retried, and the
        // next periodic run still happens.
        val bs = ElriViaUtils.readEncrypted("firebase_token")!!
        val fbId = bs.decodeToString()

        val request = RotateNonceRequest(fbId, ElriViaUtils.getSelectedLanguage())
        // A failed request is ignored; the worker still finishes successfully
        runCatching {
            NetworkModule.getService().rotateNonce(request)
        }.onSuccess {
            Log.i("NonceRotationWorker", "NonceRotationWorker done")
        }
    }
}
