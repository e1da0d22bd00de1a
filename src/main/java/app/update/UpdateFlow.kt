package app.update

import android.app.Activity
import app.core.MultiLambda
import app.elrivia.util.ElriViaUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import host.PlayStore

/** The forced (immediate) in-app update through Play Core; its result comes back as request 999. */
object UpdateFlow {
    /** Asks the Play Store for the update info; MultiLambda case 14 starts the immediate flow when one is offered. */
    @JvmStatic
    fun check(activity: Activity) {
        ElriViaUtils.appUpdateManager = if (System.getProperty("elrivia.playstore") == "fake") PlayStore.get(activity)
            else AppUpdateManagerFactory.create(activity)
        ElriViaUtils.appUpdateManager.appUpdateInfo.addOnSuccessListener { MultiLambda(14, activity).invoke(it) }
    }

    @JvmStatic
    fun resumeUpdate(activity: Activity, info: AppUpdateInfo) {
        ElriViaUtils.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 999)
    }
}
