package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import H5.h_2;
import G5.q_2;
import databinding.ListFilesBinding;
import kotlin.jvm.internal.Intrinsics;
import md.egov.elrivia.R;
import v2.y6_2;

/**
 * Builds ListFilesBinding from fragment_list_files. The single static instance is reused for every
 * inflation.
 */
public final class ListFilesBindingInflater extends h_2 implements q_2 {
    public static final ListFilesBindingInflater inflater = new ListFilesBindingInflater(3, ListFilesBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentListFilesBinding;", 0);

    public ListFilesBindingInflater(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // G5.q_2
    public final Object h(Object obj, Object obj2, Object obj3) {
        LayoutInflater layoutInflater = (LayoutInflater) obj;
        ViewGroup parent = (ViewGroup) obj2;
        boolean attachToParent = (Boolean) obj3;
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        // The layout is inflated unattached and added to parent by hand afterwards, so the root
        // handed to the binding is always the inflated layout.
        View root = layoutInflater.inflate(R.layout.fragment_list_files, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // id is advanced before each lookup so the exception names the first view not found.
        // app_bar_layout is required even though the binding does not keep it.
        int id = R.id.app_bar_layout;
        if (((AppBarLayout) y6_2.a(root, R.id.app_bar_layout)) != null) {
            id = R.id.buttonSendEmail;
            MaterialButton materialButton = (MaterialButton) y6_2.a(root, R.id.buttonSendEmail);
            if (materialButton != null) {
                id = R.id.emptyView;
                TextView textView = (TextView) y6_2.a(root, R.id.emptyView);
                if (textView != null) {
                    id = R.id.list;
                    ListView listView = (ListView) y6_2.a(root, R.id.list);
                    if (listView != null) {
                        id = R.id.toolBar;
                        Toolbar toolbar = (Toolbar) y6_2.a(root, R.id.toolBar);
                        if (toolbar != null) {
                            // The root is cast to LinearLayout, so the layout's top-level view
                            // must be one.
                            return new ListFilesBinding((LinearLayout) root, materialButton, textView, listView, toolbar);
                        }
                    }
                }
            }
        }
        // Any missing view fails inflation at once with its resource name, rather than leaving a
        // null field in the binding.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
