package handlers

import app.elrivia.util.ConnectivityMonitor
import md.egov.elrivia.activities.MainActivity
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.auth.ServiceViewModel

/** MainActivity's Koin look-ups: kind 0 the ConnectivityMonitor (inject), kind 1 the MainViewModel (ServiceViewModel) (viewModel). */
class ViewModelInit(private val activity: MainActivity, private val kind: Int) : () -> Any {
    override fun invoke(): Any = if (kind == 0) activity.get<ConnectivityMonitor>() else activity.viewModel<ServiceViewModel>().value
}
