// Stand-in: Q0.D_2 is the code's name for androidx.navigation.NavOptions (a final class, so held); its constructor is
// NavOptions' (singleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim,
// popExitAnim).
package Q0;

import androidx.navigation.NavOptions;

public final class D_2 {
    public final NavOptions options;

    public D_2(boolean singleTop, boolean restoreState, int popUpToId, boolean popUpToInclusive, boolean popUpToSaveState, int enterAnim, int exitAnim, int popEnterAnim, int popExitAnim) {
        options = new NavOptions(singleTop, restoreState, popUpToId, popUpToInclusive, popUpToSaveState, enterAnim, exitAnim, popEnterAnim, popExitAnim);
    }
}
