/*
 * Inflates the main activity layout and gathers its views into one binding object. The static
 * inflate looks up each view by id under the root; the constructor only stores them.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import md.egov.elrivia.R;

/** View binding of the main layout: the nav host, the registration progress panel, the scan button and the bottom menu. */
public final class MainBinding implements ViewBinding {
    public final LinearLayout root;
    public final ProgressBar progressBar;
    public final TextView progressTitle;
    public final TextView progressMessage;
    public final LinearLayout progressContainer;
    public final View scanQrCode;
    public final BottomNavigationView bottomMenu;

    public MainBinding(LinearLayout root, ProgressBar progressBar, TextView progressTitle, TextView progressMessage,
            LinearLayout progressContainer, View scanQrCode, BottomNavigationView bottomMenu) {
        this.root = root;
        this.progressBar = progressBar;
        this.progressTitle = progressTitle;
        this.progressMessage = progressMessage;
        this.progressContainer = progressContainer;
        this.scanQrCode = scanQrCode;
        this.bottomMenu = bottomMenu;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * With a null parent and no attachment, the root comes back detached and without
     * parent-specific layout params, so the caller must place it into a view hierarchy itself.
     */
    public static MainBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // findChildViewById searches below the root and returns null for an id it cannot find, so
        // a missing view shows up as a null field rather than an error here. The first cast
        // requires the layout root to be a LinearLayout.
        return new MainBinding((LinearLayout) view, ViewBindings.findChildViewById(view, R.id.progressBar),
                ViewBindings.findChildViewById(view, R.id.progressTitle), ViewBindings.findChildViewById(view, R.id.progressMessage),
                ViewBindings.findChildViewById(view, R.id.progressContainer), ViewBindings.findChildViewById(view, R.id.scanQrCode),
                ViewBindings.findChildViewById(view, R.id.bottomMenu));
    }
}
