package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import databinding.PinBinding;

/**
 * Builds the PIN binding from a LayoutInflater, a container and an attach flag. All fifteen child
 * views are required, and any absent one fails the whole inflation.
 */
public final class PinBindingInflater extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function3 {

    public static final PinBindingInflater inflater = new PinBindingInflater(3, PinBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/PinFragmentBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        boolean attachToParent = ((Boolean) p2).booleanValue();

        H5.i.e("p0", inflater);
        // Inflating with attachToRoot false returns the layout's own root. It is attached by hand
        // only when asked, so container may be null only when attachToParent is false.
        View root = inflater.inflate(2131558527, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        // missingId is updated before every lookup, so the message names the first absent view in
        // lookup order. For example, if both 2131362365 and 2131362390 are absent, 2131362365 is
        // reported.
        int missingId = 2131361906;
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, 2131361906);
        if (imageButton != null) {
            missingId = 2131361912;
            ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(root, 2131361912);
            if (imageButton1 != null) {
                missingId = 2131361919;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, 2131361919);
                if (materialButton != null) {
                    missingId = 2131362365;
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, 2131362365);
                    if (textView != null) {
                        missingId = 2131362366;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, 2131362366);
                        if (textView2 != null) {
                            missingId = 2131362367;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, 2131362367);
                            if (textView3 != null) {
                                missingId = 2131362368;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, 2131362368);
                                if (textView4 != null) {
                                    missingId = 2131362369;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(root, 2131362369);
                                    if (textView5 != null) {
                                        missingId = 2131362370;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, 2131362370);
                                        if (textView6 != null) {
                                            missingId = 2131362371;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(root, 2131362371);
                                            if (textView7 != null) {
                                                missingId = 2131362372;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(root, 2131362372);
                                                if (textView8 != null) {
                                                    missingId = 2131362373;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(root, 2131362373);
                                                    if (textView9 != null) {
                                                        missingId = 2131362374;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(root, 2131362374);
                                                        if (textView10 != null) {
                                                            missingId = 2131362384;
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(root, 2131362384);
                                                            if (textView11 != null) {
                                                                missingId = 2131362390;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(root, 2131362390);
                                                                if (textView12 != null) {
                                                                    // The root must be a LinearLayout or the cast
                                                                    // throws. The twelve TextView arguments share one
                                                                    // type, so reordering lookups without reordering
                                                                    // these arguments would still compile but bind the
                                                                    // wrong views.
                                                                    return new PinBinding((LinearLayout) root, imageButton, imageButton1, materialButton, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName throws Resources.NotFoundException instead if the id is unknown to the
        // resources. The root is already attached to the container at this point if attachToParent
        // was true.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public PinBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
