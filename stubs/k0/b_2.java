// Stand-in: k0.b_2 is the code's name for androidx.core.content.ContextCompat; hands on to it.
package k0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import androidx.core.content.ContextCompat;
import java.util.concurrent.Executor;

public final class b_2 {
    public static int a(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Executor d(Context context) {
        return ContextCompat.getMainExecutor(context);
    }

    public static void e(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        ContextCompat.registerReceiver(context, receiver, filter, flags);
    }
}
