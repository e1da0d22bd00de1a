/*
 * Inflates the PIN entry layout into a PinBinding and exposes that step as a three-argument
 * function object, like other Kotlin function references. invoke takes a LayoutInflater, a parent
 * ViewGroup and an attach flag. It inflates pin_fragment, optionally attaches it, then looks up
 * fifteen required children one after another. The first null lookup aborts with a
 * NullPointerException that names that view's resource. Only when every lookup succeeds is a
 * PinBinding built from the root and all fifteen views.
 */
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
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PinBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3 plus the method name and JVM signature let this single static object stand for the
     * binding's three-argument inflate method.
     */
    public static final PinBindingInflater inflater = new PinBindingInflater(3, PinBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/PinFragmentBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        // The third argument must be a non-null Boolean, because unboxing a null throws.
        boolean attachToParent = ((Boolean) p2).booleanValue();

        H5.i.e("p0", inflater);
        // Inflating with attachToParent false and adding the view only when the flag is true makes
        // the same root the binding's root either way; a null container with the flag set would
        // throw at addView.
        View root = inflater.inflate(R.layout.pin_fragment, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        // missingId is updated before every lookup, so the message names the first absent view in
        // lookup order. For example, if both R.id.pinDigit0 and R.id.pinTitle are absent, R.id.pinDigit0 is
        // reported.
        int missingId = R.id.deleteKey;
        // The two key buttons and the cancel button are checked before any digit view, so a layout
        // lacking both deleteKey and pinDigit5 reports deleteKey.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.deleteKey);
        if (imageButton != null) {
            missingId = R.id.confirmKey;
            ImageButton imageButton1 = (ImageButton) ViewBindings.findChildViewById(root, R.id.confirmKey);
            if (imageButton1 != null) {
                missingId = R.id.cancelButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(root, R.id.cancelButton);
                if (materialButton != null) {
                    missingId = R.id.pinDigit0;
                    // Digits are looked up from pinDigit0 up to pinDigit9 in order. A view that
                    // has the right id but a different class throws ClassCastException here rather
                    // than the missing-view error.
                    TextView textView = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit0);
                    if (textView != null) {
                        missingId = R.id.pinDigit1;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit1);
                        if (textView2 != null) {
                            missingId = R.id.pinDigit2;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit2);
                            if (textView3 != null) {
                                missingId = R.id.pinDigit3;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit3);
                                if (textView4 != null) {
                                    missingId = R.id.pinDigit4;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit4);
                                    if (textView5 != null) {
                                        missingId = R.id.pinDigit5;
                                        TextView textView6 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit5);
                                        if (textView6 != null) {
                                            missingId = R.id.pinDigit6;
                                            TextView textView7 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit6);
                                            if (textView7 != null) {
                                                missingId = R.id.pinDigit7;
                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit7);
                                                if (textView8 != null) {
                                                    missingId = R.id.pinDigit8;
                                                    TextView textView9 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit8);
                                                    if (textView9 != null) {
                                                        missingId = R.id.pinDigit9;
                                                        TextView textView10 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDigit9);
                                                        if (textView10 != null) {
                                                            missingId = R.id.pinDisplay;
                                                            // The display and title views come last, so their
                                                            // absence is reported only when all ten digits are
                                                            // present.
                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(root, R.id.pinDisplay);
                                                            if (textView11 != null) {
                                                                missingId = R.id.pinTitle;
                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(root, R.id.pinTitle);
                                                                if (textView12 != null) {
                                                                    // Arguments follow the lookup order: the root, which
                                                                    // must be a LinearLayout or the cast throws, then
                                                                    // deleteKey, confirmKey, cancelButton, digits 0 to
                                                                    // 9, pinDisplay and pinTitle, sixteen values in all.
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
        // getResourceName gives the full package:id/entry name for missingId, so the message names
        // the absent view rather than a bare integer.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Forwards the reference metadata unchanged to FunctionReferenceImpl; the static field above
     * is built through this constructor.
     */
    public PinBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
