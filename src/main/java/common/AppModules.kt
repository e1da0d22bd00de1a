/*
 * Registers three singletons in one module and nine view model factories in another. Three of the
 * view models receive a dependency that get() resolves by type from the loaded definitions.
 */
package common

import app.auth.AuthenticationViewModel
import app.auth.BiometricViewModel
import app.auth.DefaultScopedViewModel
import app.auth.KeyStateViewModel
import app.auth.RegistrationViewModel
import app.auth.ServiceViewModel
import app.auth.SignRequestViewModel
import app.auth.SignatureViewModel
import app.auth.StatusViewModel
import app.elrivia.util.ConnectivityMonitor
import crypto.keys.KeyShareEncrypter
import md.egov.elrivia.network.NonceNetworkClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** The app's Koin definitions, loaded by ElriViaApplication: the services, then the view models that the screens resolve. */
object AppModules {
    @JvmField
    val first = module {
        // single creates one instance on first request and reuses it for the whole Koin context.
        single { NonceNetworkClient() }
        single { KeyShareEncrypter() }
        // androidContext() needs the Android context to have been supplied when Koin starts;
        // otherwise this definition fails to resolve.
        single { ConnectivityMonitor(androidContext()) }
    }

    @JvmField
    val second = module {
        viewModel { AuthenticationViewModel() }
        viewModel { BiometricViewModel() }
        viewModel { DefaultScopedViewModel() }
        viewModel { KeyStateViewModel() }
        viewModel { RegistrationViewModel(get()) }
        viewModel { ServiceViewModel(get()) }
        viewModel { SignRequestViewModel(get()) }
        viewModel { SignatureViewModel() }
        viewModel { StatusViewModel() }
    }
}
