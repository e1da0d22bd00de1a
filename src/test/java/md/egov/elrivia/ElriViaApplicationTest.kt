package md.egov.elrivia

import android.app.NotificationManager
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.auth.RegistrationViewModel
import app.auth.ServiceViewModel
import app.auth.SignRequestViewModel
import app.auth.StatusViewModel
import host.AndroidKeyStoreProvider
import java.lang.reflect.Method
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.junit.runners.model.FrameworkMethod
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import utils.AppPreferences

@RunWith(ElriViaApplicationTest.PhoneStart::class)
@Config(application = ElriViaApplication::class)
class ElriViaApplicationTest {
    /** Robolectric, starting the app as a phone does: the manifest's content providers (androidx.startup, which starts WorkManager) before Application.onCreate. */
    class PhoneStart(testClass: Class<*>) : RobolectricTestRunner(testClass) {
        override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
            val environment = (sandbox as AndroidSandbox).testEnvironment
            environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
            super.beforeTest(sandbox, method, bootstrappedMethod)
        }
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun keystore() = AndroidKeyStoreProvider.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun startsWithEveryStepOfOnCreate() {
        val app = RuntimeEnvironment.getApplication() as ElriViaApplication

        val secure = AppPreferences.securePreferences
        secure.edit().putString("device_id", "d-1").commit()
        assertEquals("d-1", secure.getString("device_id", null))
        val file = app.getSharedPreferences("secure_pref", 0).all
        assertEquals(false, file.keys.contains("device_id") || file.values.contains("d-1"))

        assertEquals(3, app.getSystemService(NotificationManager::class.java)!!.notificationChannels.size)

        val koin = GlobalContext.get()
        assertNotNull(koin.get<ServiceViewModel>().service)
        assertNotNull(koin.get<SignRequestViewModel>().service)
        assertNotNull(koin.get<RegistrationViewModel>().cryptoEngine)
        assertNotEquals(koin.get<StatusViewModel>(), koin.get<StatusViewModel>())

        val work = WorkManager.getInstance(app)
        for (name in listOf("NonceRotationWorker", "PublicKeysRotationWorker")) {
            assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork(name).get().single().state)
        }
    }
}
