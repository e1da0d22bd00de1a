/*
 * Builds a ListFilesBinding from the fragment_list_files layout and offers it as a three-argument
 * function through the static inflater instance. Callers can pass it wherever a (LayoutInflater,
 * ViewGroup, Boolean) factory is expected. invoke inflates the layout and attaches it if asked. It
 * then looks up each required child in turn and fails with the resource name of the first one
 * missing.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function3;
import databinding.ListFilesBinding;
import md.egov.elrivia.R;

public final class ListFilesBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Single shared instance. The arity 3 and the inflate signature describe the
     * ListFilesBinding.inflate method this function stands for.
     */
    public static final ListFilesBindingInflater inflater = new ListFilesBindingInflater(3, ListFilesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentListFilesBinding;", 0);

    public ListFilesBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        H5.i.e("p0", layoutInflater);
        // Inflated with attach false so the root comes back unattached. When attachToParent is
        // true it is added below, and parent must then be non-null.
        View root = layoutInflater.inflate(R.layout.fragment_list_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is updated before each lookup, so on failure it names the view that was missing. If
        // emptyView is absent, for example, the message ends with the emptyView resource name.
        int id = R.id.app_bar_layout;
        // The app bar must exist but is not stored in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout)) != null) {
            id = R.id.buttonSendEmail;
            MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.buttonSendEmail);
            if (materialButton != null) {
                id = R.id.emptyView;
                TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.emptyView);
                if (textView != null) {
                    id = R.id.list;
                    ListView listView = (ListView) ViewBindings.findChildViewById(root, R.id.list);
                    if (listView != null) {
                        id = R.id.toolBar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolBar);
                        if (toolbar != null) {
                            return new ListFilesBinding((LinearLayout) root, materialButton, textView, listView, toolbar);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
