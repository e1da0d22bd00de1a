/*
 * GmsClient subclass for the module-install service. It supplies the service descriptor, the start
 * action and the feature list, and it turns the bound IBinder into a ModuleInstallServiceProxy.
 */
package app.moduleinstall;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import apiclient.ConnectionCallbacks;
import apiclient.ConnectionFailedListener;

import base.GmsClient;

import collection.ArrayMap;

import features.Feature;

import transport.ModuleInstallFeatures;

public final class ModuleInstallConnectionClient extends GmsClient {
    @Override
    public final int l() {
        return 17895000;
    }

    @Override
    public final IInterface o(IBinder iBinder) {
        ModuleInstallServiceProxy moduleInstallServiceProxy;
        if (iBinder == null) {
            moduleInstallServiceProxy = null;
        } else {
            // Within the same process, queryLocalInterface can return the service object itself,
            // which is used as is when it is already a ModuleInstallServiceProxy; any other binder
            // gets wrapped in a new proxy.
            IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.common.moduleinstall.internal.IModuleInstallService");
            if (queryLocalInterface instanceof ModuleInstallServiceProxy) {
                moduleInstallServiceProxy = (ModuleInstallServiceProxy) queryLocalInterface;
            } else {
                moduleInstallServiceProxy = new ModuleInstallServiceProxy(iBinder, "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService", 1);
            }
        }
        return moduleInstallServiceProxy;
    }

    @Override
    public final Feature[] q() {
        return ModuleInstallFeatures.MODULE_INSTALL_FEATURES;
    }

    @Override
    public final String u() {
        // Same descriptor string that o passes to queryLocalInterface and to the proxy, so the
        // three must stay equal.
        return "com.google.android.gms.common.moduleinstall.internal.IModuleInstallService";
    }

    @Override
    public final String v() {
        return "com.google.android.gms.chimera.container.moduleinstall.ModuleInstallService.START";
    }

    @Override
    public final boolean w() {
        return true;
    }

    public ModuleInstallConnectionClient(Context context, Looper looper, int i, ArrayMap settings, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, i, settings, connectionCallbacks, connectionFailedListener);
    }
}
