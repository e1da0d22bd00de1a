// Stand-in: j0.c_2 is the code's name for androidx.core.app.ActivityCompat; f is requestPermissions.
package j0;

import android.app.Activity;
import androidx.core.app.ActivityCompat;

public final class c_2 {
    public static void f(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
