/*
 * Acts as a single callback whose behaviour is fixed by the `kind` given at construction, with the
 * untyped input cast to whatever type that branch expects. Kind 4 is the wiring step: it takes the
 * view model and registers new instances of kinds 1, 2 and 3 as observers of its client-invoke,
 * config and link LiveData, so those branches run only once kind 4 has run. The branches share
 * activity state: the progress dialog each of them hides, `pathSegment` that picks where a client
 * response navigates, and a JSON map under the "clientIds" preference that caches each client's
 * URLs and keys with a one-month expiry.
 */
package app.handlers

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import app.auth.ServiceViewModel as MainViewModel
import app.signing.ui.ToastDialogFragment
import common.Resource as ResultState
import common.ResourceError as ResultError
import common.ResourceLoading as ResultLoading
import common.ResourceSuccess as ResultSuccess
import app.update.UpdateFlow
import app.elrivia.util.ConfigHolder
import app.elrivia.util.ElriViaUtils
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.gson.reflect.TypeToken
import md.egov.elrivia.R
import md.egov.elrivia.activities.MainActivity
import md.egov.elrivia.network.NetworkModule
import md.egov.elrivia.network.NetworkStatusDisconnected
import md.egov.elrivia.network.models.ClientConfigResponse
import md.egov.elrivia.network.models.InvokeClientResponse
import md.egov.elrivia.network.models.UrlCacheModel
import java.net.ConnectException
import java.net.UnknownHostException
import java.util.Calendar
import java.util.HashMap

/**
 * The input is cast without a type check, so pairing a kind with the wrong input type throws
 * ClassCastException at the cast.
 */
class ActivityCallbacks(private val activity: MainActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val result = input as ResultState
                when (result) {
                    is ResultSuccess -> {
                    }
                    is ResultError -> {
                        // Setting `handled` below means the same error object, if delivered again,
                        // does not report a disconnect or hide progress a second time.
                        if (!result.handled) {
                            // An error state must carry a throwable; the `!!` throws
                            // NullPointerException if it is null.
                            val error = result.throwable!!
                            // Handle specific errors for disconnect status
                            when (error) {
                                is ConnectException, is UnknownHostException -> {
                                    // Only connection-refused and unresolved-host failures count
                                    // as a lost network; any other error just dismisses the
                                    // progress dialog.
                                    activity.onNetworkStatusChanged(NetworkStatusDisconnected)
                                }
                                else -> {}
                            }
                            activity.progressDialog.hideProgress()
                            result.handled = true
                        }
                    }
                    is ResultLoading -> {
                    }
                }
            }
            1 -> {
                val response = input as InvokeClientResponse
                activity.progressDialog.hideProgress()
                val returnLink = response.returnLink
                // Both destination fragments get the same bundle; "fromQR" is always true on this
                // path and "back" carries the activity's close-on-back setting.
                val bundle = bundleOf(
                    "RequestId" to response.requestId,
                    "Description" to response.description,
                    "back" to activity.closeOnBack,
                    "returnLink" to response.returnLink,
                    "fromQR" to true
                )
                val pathSegment = activity.pathSegment
                // Any value other than "sign" or "auth", including empty, navigates nowhere but
                // still clears the segment below.
                if (pathSegment == "sign") {
                    val controller = activity.navController
                    controller.navigate(R.id.pdfSigningFragment, bundle, null)
                } else if (pathSegment == "auth") {
                    val controller2 = activity.navController
                    controller2.navigate(R.id.authRequestFragment, bundle, null)
                }
                // Clearing the segment stops a later response from reusing the previous
                // destination.
                activity.pathSegment = ""
            }
            2 -> {
                val response = input as ClientConfigResponse
                activity.progressDialog.hideProgress()

                val now = Calendar.getInstance()
                val current = Calendar.getInstance()
                // The expiry starts as a copy of the current time so only its month is moved
                // forward.
                val expiryCalendar = now.clone() as Calendar
                // Calendar.MONTH is set to the next month, so the expiry is one month from the
                // current date (December rolls over into January).
                expiryCalendar.set(Calendar.MONTH, current.get(Calendar.MONTH) + 1)

                val configHolder = ConfigHolder.config
                // The empty default stands for no cache yet, which starts an empty map instead of
                // parsing.
                val clientIdsString = configHolder.preferences().getString("clientIds", "")!!
                val clientIdsMap = if (clientIdsString.isNotEmpty()) {
                    // A TypeToken keeps the generic key and value types that Gson would otherwise
                    // lose to erasure.
                    val type = object : TypeToken<HashMap<String, UrlCacheModel>>() {}.type
                    NetworkModule.gson.fromJson<HashMap<String, UrlCacheModel>>(clientIdsString, type)!!
                } else {
                    HashMap()
                }

                val cacheModel = UrlCacheModel(
                    response.authenticationRequestUrl,
                    response.signatureRequestUrl,
                    response.pubKeys,
                    expiryCalendar
                )

                // The whole map is read, changed and written back, so a fresh response for an
                // existing client id replaces its cached entry and renews its expiry.
                clientIdsMap[activity.clientId] = cacheModel
                // `apply` saves asynchronously, so the in-memory model is passed on below without
                // waiting for the write.
                configHolder.preferences().edit().putString("clientIds", NetworkModule.gson.toJson(clientIdsMap)).apply()

                activity.openCachedRequest(cacheModel)
            }
            3 -> {
                val link = input as String
                try {
                    val uri = Uri.parse(link)
                    // A link is handled in-app only when its host equals this URL's host; a link
                    // with no host yields null and gets the error dialog.
                    val config = Uri.parse("https://sign-portal.example/")
                    // Only links to the signing service host are handled in-app
                    if (uri.host == config.host) {
                        activity.handleDeepLink(uri)
                    } else {
                        val msg = activity.getString(R.string.tab_card_msg_link_error)
                        val dialog = ToastDialogFragment().apply {
                            arguments = Bundle().apply {
                                putBoolean("success", false)
                                putString("closeBehavior", "None")
                                putString("Description", msg)
                            }
                        }
                        dialog.show(activity.supportFragmentManager, "dialogResult")
                    }
                } catch (e: Exception) {
                    val msg = "${activity.getString(R.string.tab_card_msg_link_try_error)} ${e.message}"
                    val dialog = ToastDialogFragment().apply {
                        arguments = Bundle().apply {
                            putBoolean("success", false)
                            putString("closeBehavior", "None")
                            putString("Description", msg)
                        }
                    }
                    dialog.show(activity.supportFragmentManager, "dialogResult")
                }
            }
            4 -> {
                val useCases = input as MainViewModel
                val controller = activity
                // Network status is observed separately so the activity's reaction runs on each
                // status change.
                controller.networkStatusLiveData.observe(controller, Observer { controller.onNetworkStatusChanged(it) })
                // Each LiveData gets its own callback instance, and the kind number selects the
                // branch that will process that stream's values.
                controller.observeLiveData(useCases.invokeClientLive, ActivityCallbacks(controller, 1))
                controller.observeLiveData(useCases.configLive, ActivityCallbacks(controller, 2))
                controller.observeLiveData(useCases.linkLive, ActivityCallbacks(controller, 3))
            }
            else -> {
                // Every kind outside 0 to 4 is treated as an app update check result.
                val updateInfo = input as AppUpdateInfo
                // A downloaded update is completed right away; otherwise only an update already in
                // progress is resumed through UpdateFlow, and any other state does nothing.
                if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                    ElriViaUtils.appUpdateManager.completeUpdate()
                } else if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                    UpdateFlow.resumeUpdate(activity, updateInfo)
                }
            }
        }
    }
}
