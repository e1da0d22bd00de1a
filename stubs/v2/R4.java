// Stand-in: v2.R4 is the code's name for Koin's GetViewModelKt; a(class, store, extras, scope) is resolveViewModel with no key, qualifier or parameters.
package v2;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.reflect.KClass;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;

public final class R4 {
    public static <T extends ViewModel> T a(KClass<T> vmClass, ViewModelStore store, CreationExtras extras, Scope scope) {
        return GetViewModelKt.resolveViewModel(vmClass, store, null, extras, null, scope, null);
    }
}
