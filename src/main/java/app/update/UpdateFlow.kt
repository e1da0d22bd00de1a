package app.update

import android.app.Activity
import app.elrivia.util.ElriViaUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType

/** The forced (immediate) in-app update through Play Core; its result comes back as request 999. */
object UpdateFlow {
    @JvmStatic
    fun check(activity: Activity) {
        ElriViaUtils.appUpdateManager = AppUpdateManagerFactory.create(activity)
    }

    @JvmStatic
    fun resumeUpdate(activity: Activity, info: AppUpdateInfo) {
        ElriViaUtils.appUpdateManager.startUpdateFlowForResult(info, AppUpdateType.IMMEDIATE, activity, 999)
    }
}
