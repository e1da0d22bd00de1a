package md.egov.elrivia

import android.content.Context
import android.util.Log
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import java.util.Date
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.models.ConfigRequestResponse
import org.koin.core.component.KoinComponent
import utils.AppPreferences

class PublicKeysRotationWorker : CoroutineWorker, KoinComponent {
    constructor(context: Context, workerParams: WorkerParameters) : super(context, workerParams)

    override suspend fun doWork(): Result {
        return try {
            Log.i("PublicKeysRotationWorker", "Run PublicKeysRotationWorker")
            fetchPublicKeys()
            Result.success()
        } catch (e: Exception) {
            Log.e("PublicKeysRotationWorker", "exception in doWork " + e.message)
            Result.failure()
        }
    }

    suspend fun fetchPublicKeys() {
        // A failed request is ignored; the stored keys are only replaced on success
        runCatching {
            NetworkModule.getService().getConfig()
        }.onSuccess { response: ConfigRequestResponse ->
            AppPreferences.sharedPreferences.edit().putLong("updateKeys", Date().time).apply()
            // The keys are stored as the toString() text of response.pubKeys, so readers must
            // parse that form.
            AppPreferences.sharedPreferences.edit().putString("pubKeys", response.pubKeys.toString()).apply()
            Log.i("PublicKeysRotationWorker", "PublicKeysRotationWorker done")
        }
    }
}
