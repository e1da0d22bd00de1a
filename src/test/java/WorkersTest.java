import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;


import utils.AppPreferences;
import app.elrivia.util.ElriViaUtils;

import md.egov.elrivia.NonceRotationWorker;
import md.egov.elrivia.PublicKeysRotationWorker;
import md.egov.elrivia.activities.MainActivity;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The two periodic workers that the app schedules, each run by work-testing's worker builder on a registered phone. */
@RunWith(PhoneRunner.class)
public class WorkersTest {
    /** NonceRotationWorker sends the push token (kept by the app's push service) and the language and keeps the backend's next nonce; PublicKeysRotationWorker stores the backend's pins. */
    @Test
    public void theWorkersRotateTheNonceAndStoreTheBackendsKeys() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(300));
        String before = ElriViaUtils.INSTANCE.getNonceModel().getNonce();
        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder.from(main, NonceRotationWorker.class).build().startWork().get());
        assertNotEquals(before, ElriViaUtils.INSTANCE.getNonceModel().getNonce());

        assertEquals(ListenableWorker.Result.success(), TestListenableWorkerBuilder.from(main, PublicKeysRotationWorker.class).build().startWork().get());
        assertEquals("[" + System.getProperty("backend.pin") + "]", AppPreferences.sharedPreferences.getString("pubKeys", ""));
    }
}
