// Stand-in: navigation.Navigator is the code's name for androidx.navigation.NavController; hands on to it.
package navigation;

import android.os.Bundle;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

public final class Navigator {
    public final NavController controller;

    public Navigator(NavController controller) {
        this.controller = controller;
    }

    public void navigate(int id, Bundle args, NavOptions options) {
        controller.navigate(id, args, options);
    }
}
