/*
 * Checks what the application's onCreate leaves behind, which Robolectric runs before the test
 * body: encrypted preferences, notification channels, Koin bindings and two unique work entries.
 */
package md.egov.elrivia

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth.RegistrationViewModel
import app.auth.ServiceViewModel
import app.auth.SignRequestViewModel
import app.auth.StatusViewModel
import host.PhoneRunner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import utils.AppPreferences

@RunWith(PhoneRunner::class)
class ElriViaApplicationTest {
    @Test
    fun startsWithEveryStepOfOnCreate() {
        val app = RuntimeEnvironment.getApplication() as ElriViaApplication

        val secure = AppPreferences.securePreferences
        secure.edit().putString("device_id", "d-1").commit()
        assertEquals("d-1", secure.getString("device_id", null))
        val file = app.getSharedPreferences("secure_pref", 0).all
        // Neither the key nor the value may appear as written in the file named secure_pref, so
        // the stored entry is not kept in plain form.
        assertEquals(false, file.keys.contains("device_id") || file.values.contains("d-1"))

        assertEquals(3, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)

        val koin = GlobalContext.get()
        assertNotNull(koin.get<ServiceViewModel>().service)
        assertNotNull(koin.get<SignRequestViewModel>().service)
        assertNotNull(koin.get<RegistrationViewModel>().cryptoEngine)
        // Two lookups give unequal objects, so StatusViewModel is not one shared instance.
        assertNotEquals(koin.get<StatusViewModel>(), koin.get<StatusViewModel>())

        val work = WorkManager.getInstance(app)
        for (name in listOf("NonceRotationWorker", "PublicKeysRotationWorker")) {
            // single() fails on zero or several entries, so each name must be enqueued exactly
            // once.
            assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(name).get().single().state)
        }
    }
}
