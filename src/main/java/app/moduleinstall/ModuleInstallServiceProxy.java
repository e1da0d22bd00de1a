/*
 * Proxy for the module-install service binder; the constructor passes every argument unchanged to
 * D_2.
 */
package app.moduleinstall;

import android.os.IBinder;

import com.google.android.gms.internal.measurement.D_2;

public final class ModuleInstallServiceProxy extends D_2 {
    public ModuleInstallServiceProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
