// Stand-in: v2.R4 is the code's name for Koin's GetViewModelKt; a(class, store, extras, scope) is resolveViewModel with no key, qualifier or parameters.
package v2;

import androidx.lifecycle.ViewModel;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.GetViewModelKt;

public final class R4 {
    public static <T extends ViewModel> T a(KClass<T> vmClass, androidx.lifecycle.j0_2 store, N0.d_2 extras, S6.a_2 scope) {
        return GetViewModelKt.resolveViewModel(vmClass, store.store, null, extras.extras, null, scope.scope, null);
    }
}
