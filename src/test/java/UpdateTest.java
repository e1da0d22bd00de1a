import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;

import host.PhoneRunner;
import host.PlayStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The forced in-app update, with the Play Store stand-in offering one. */
@RunWith(PhoneRunner.class)
public class UpdateTest {
    /** Main starts the immediate flow; cancelled, the dialog's update starts it again and its other button closes the app. */
    @Test
    public void anOfferedUpdateStartsTheImmediateFlowAndACancelBringsTheDialog() throws Exception {
        FakeAppUpdateManager store = PlayStore.get(RuntimeEnvironment.getApplication());
        store.setUpdateAvailable(2, AppUpdateType.IMMEDIATE);
        store.setUpdatePriority(5);
        MainActivity main = (MainActivity) Start.accept((WelcomeActivity) Start.launch());
        assertTrue(store.isImmediateFlowVisible());
        cancel(store, main).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(store.isImmediateFlowVisible());
        cancel(store, main).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }

    /** The user cancels the flow, and Play answers request 999 with RESULT_CANCELED. */
    private static AlertDialog cancel(FakeAppUpdateManager store, MainActivity main) {
        store.userRejectsUpdate();
        main.onActivityResult(999, Activity.RESULT_CANCELED, null);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
