package databinding;

import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;

/** View binding of the list of files to sign (ListFilesBindingInflater builds it): next (buttonSendEmail), the unnamed files' count (emptyView), the list and the toolbar. */
public final class ListFilesBinding implements ViewBinding {
    public final LinearLayout root;
    public final MaterialButton nextButton;
    public final TextView countView;
    public final ListView listView;
    public final Toolbar toolbar;

    public ListFilesBinding(LinearLayout root, MaterialButton nextButton, TextView countView, ListView listView, Toolbar toolbar) {
        this.root = root;
        this.nextButton = nextButton;
        this.countView = countView;
        this.listView = listView;
        this.toolbar = toolbar;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
