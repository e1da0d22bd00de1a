// Stand-in: o3.e_2 is the code's name for Play Core's AppUpdateManager; it is that type.
package o3;

import com.google.android.play.core.appupdate.AppUpdateManager;

public interface e_2 extends AppUpdateManager {
}
