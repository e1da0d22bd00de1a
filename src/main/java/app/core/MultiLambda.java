package app.core;

import B0.I_2;
import B0.h_2;

import B2.z0_2;

import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import md.egov.elrivia.ElriViaApplication;
import md.egov.elrivia.R;
import md.egov.elrivia.fragments.FragmentAbout;
import md.egov.elrivia.fragments.RegisterErrorFragment;
import md.egov.elrivia.fragments.RegisterSuccessFragment;

import common.AppModules;
import common.Resource;
import common.ResourceError;
import common.ResourceLoading;
import common.ResourceSuccess;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.IntegrityVerdictDialog;
import app.signing.ui.ScanningQrCallback;
import app.elrivia.util.ElriViaUtils;

/**
 * Several single-argument lambdas merged into one class; {@code caseId} selects the body
 * and {@code target} holds the captured value.
 */
public final class MultiLambda extends H5.j implements G5.l_2 {
    /**
     * Selects which body of m runs. Any value from 16 upward falls to the default branch.
     */
    public final int caseId;
    public final Object target;

    public MultiLambda(int i, Object obj) {
        super(1);
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object m(Object obj) {
        switch (this.caseId) {
            case 0:
                // Errors are forwarded only when non-null. The path entry is removed either way.
                Throwable th = (Throwable) obj;
                I_2 dataStore = (I_2) this.target;
                if (th != null) {
                    dataStore.a0.h(new h_2(th));
                }
                Object obj2 = I_2.e0;
                // Every access to d0 must hold the lock on e0, so removal happens inside it.
                synchronized (obj2) {
                    I_2.d0.remove(dataStore.b().getAbsolutePath());
                }
                return t5.l_2.a;
            case 1:
                L5.c_2 range = (L5.c_2) obj;
                H5.i.e("it", range);
                return O5.f.B((String) this.target, range);
            case 2:
                B.t_2 cameraX = (B.t_2) obj;
                // This writes d and e on the shared g instance and returns it. Each call
                // overwrites the values from the previous call.
                Q.d_2 cameraHolder = Q.d_2.g;
                H5.i.d("cameraX", cameraX);
                cameraHolder.d = cameraX;
                Context applicationContext = p1.D_2.a((Context) this.target);
                H5.i.d("getApplicationContext(context)", applicationContext);
                cameraHolder.e = applicationContext;
                return cameraHolder;
            case 3:
                // The argument is ignored; only the captured target is read.
                return ((B.t_2) this.target).j;
            case 4:
                Q0.g_2 navEntry = (Q0.g_2) obj;
                H5.i.e("entry", navEntry);
                return new S0.k_2((S0.f) this.target, 0, navEntry);
            case 5:
                t5.l_2 unit = t5.l_2.a;
                ((R5.g_2) this.target).i(unit);
                return unit;
            case 6:
                ((x3.d_2) this.target).cancel(false);
                return t5.l_2.a;
            case 7:
                ((Z5.h_2) this.target).b();
                return t5.l_2.a;
            case 8:
                I6.a_2 koinApplication = (I6.a_2) obj;
                H5.i.e("$this$startKoin", koinApplication);
                z0_2 printLogger = new H6.a_2(0);
                N6.a_2 level = N6.a_2.INFO;
                printLogger.V = level;
                y1.r_2 koin = koinApplication.a;
                koin.getClass();
                koin.Y = printLogger;
                ElriViaApplication elriViaApplication = (ElriViaApplication) this.target;
                H5.i.e("androidContext", elriViaApplication);
                // The Android context is logged only when the logger level is INFO or lower. The
                // level is set to INFO just above, so this holds unless Y is replaced.
                if (((N6.a_2) ((z0_2) koin.Y).V).compareTo(level) <= 0) {
                    z0_2 koinLogger = (z0_2) koin.Y;
                    koinLogger.getClass();
                    koinLogger.p(level, "[init] declare Android Context");
                }
                G6.a_2 contextModule = new G6.a_2(elriViaApplication);
                O6.a_2 module = new O6.a_2(false);
                contextModule.m(module);
                // The context module is loaded before the app modules, with its own flags.
                koin.L(u5.j.c(module), true, false);
                List listOf = u5.j.d(new O6.a_2[]{AppModules.first, AppModules.second});
                // Both branches load the same module list exactly once. Only the timed branch also
                // logs the definition count.
                if (((N6.a_2) ((z0_2) koin.Y).V).compareTo(level) <= 0) {
                    int i = P5.d_2.b;
                    long nanoTime = System.nanoTime() - P5.d_2.a;
                    koin.L(listOf, koinApplication.b, false);
                    long elapsed = P5.e_2.a(nanoTime);
                    int size = ((ConcurrentHashMap) ((y1.m_2) koin.X).X).size();
                    int i2 = P5.a_2.Y;
                    // the duration is read in microseconds and reported in milliseconds
                    ((z0_2) koin.Y).k(level, "Started " + size + " definitions in " + (P5.a_2.d(elapsed, P5.c_2.MICROSECONDS) / 1000.0) + " ms");
                    return t5.l_2.a;
                }
                koin.L(listOf, koinApplication.b, false);
                return t5.l_2.a;
            case 9:
                Resource resource = (Resource) obj;
                boolean z = resource instanceof ResourceLoading;
                BaseBindingFragment baseBindingFragment = (BaseBindingFragment) this.target;
                if (z) {
                    baseBindingFragment.getClass();
                } else if (resource instanceof ResourceError) {
                    baseBindingFragment.getClass();
                    ResourceError resourceError = (ResourceError) resource;
                    // The handled flag makes an error display once, even if the same resource is
                    // delivered again.
                    if (!resourceError.handled) {
                        Throwable th3 = resource.throwable;
                        // The throwable must be present when an error is shown.
                        H5.i.b(th3);
                        baseBindingFragment.showError(th3);
                        resourceError.handled = true;
                    }
                } else if (resource instanceof ResourceSuccess) {
                    baseBindingFragment.getClass();
                }
                return t5.l_2.a;
            case 10:
                H5.i.e("$this$null", (ImageView) obj);
                ElriViaUtils.openUrl(((FragmentAbout) this.target).N(), "https://portal.example");
                return t5.l_2.a;
            case 11:
                H5.i.e("$this$null", (MaterialButton) obj);
                IntegrityVerdictDialog integrityVerdictDialog = (IntegrityVerdictDialog) this.target;
                // The callback runs before the dialog is dismissed. A null dialog skips only the
                // dismissal.
                integrityVerdictDialog.callback.onResult();
                Dialog dialog = integrityVerdictDialog.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                return t5.l_2.a;
            case 12:
                H5.i.e("$this$null", (MaterialButton) obj);
                Q0.A_2 findNavController = v2.L4.a((RegisterErrorFragment) this.target);
                // Pops the current entry first, then navigates to the login action.
                findNavController.m();
                v2.L4.a((RegisterErrorFragment) this.target).k(R.id.action_login, null, null);
                return t5.l_2.a;
            case 13:
                H5.i.e("$this$null", (MaterialButton) obj);
                Q0.A_2 findNavController2 = v2.L4.a((RegisterSuccessFragment) this.target);
                int i3 = v2.L4.a((RegisterSuccessFragment) this.target).h().g0;
                // Unlike the error screen, this does not pop first. The options carry the g0 id of
                // the current graph.
                findNavController2.k(R.id.action_login, null, new Q0.D_2(false, false, i3, true, false, -1, -1, -1, -1));
                return t5.l_2.a;
            case 14:
                o3.a_2 appUpdateInfo = (o3.a_2) obj;
                // Nothing happens unless a equals 2 and c is at least 4.
                if (appUpdateInfo.a == 2 && appUpdateInfo.c >= 4) {
                    byte b = (byte) 0;
                    byte b3 = (byte) (b | 1);
                    byte b4 = (byte) (b3 | 2);
                    if (b4 != 3) {
                        StringBuilder sb = new StringBuilder();
                        if ((b3 & 1) == 0) {
                            sb.append(" appUpdateType");
                        }
                        if ((b4 & 2) == 0) {
                            sb.append(" allowAssetPackDeletion");
                        }
                        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
                    }
                    PendingIntent pendingIntent = appUpdateInfo.d;
                    // The update is started only when the info carries a non-null PendingIntent.
                    if ((pendingIntent != null ? pendingIntent : null) != null) {
                        V1.c_2.f((h.g_2) this.target, appUpdateInfo);
                    }
                }
                return t5.l_2.a;
            case 15:
                List list = (List) obj;
                H5.i.b(list);
                // Empty result lists are never passed to the scanning callback.
                if (!list.isEmpty()) {
                    ((ScanningQrCallback) ((y1.e_2) this.target).W).handleResults(list);
                }
                return t5.l_2.a;
            default:
                // A collection that contains itself prints this marker instead of recursing.
                return obj == ((u5.c_2) this.target) ? "(this Collection)" : String.valueOf(obj);
        }
    }
}
