/*
 * Builds the view binding for the settings layout. It inflates the layout, attaches it to the
 * parent when the flag is true, and then looks up each required child by id in a nested chain. The
 * first missing view ends the chain, and i holds the id being checked, so the error can name it.
 * When every view is found, the settings root cast to LinearLayout and the found views go to the
 * SettingsBinding constructor. INSTANCE is a single shared function reference taking the inflater,
 * parent and attach flag.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import databinding.SettingsBinding;

import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SettingsBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final SettingsBindingInflater INSTANCE = new SettingsBindingInflater(3, SettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentSettingsBinding;", 0);

    public SettingsBindingInflater(int i, Class c, String str, String str2, int i2) {
        super(i, c, str, str2, i2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        H5.i.e("p0", (LayoutInflater) obj);
        // Inflated without attaching so the returned view is the layout root, not the parent. It
        // is added to the parent separately when requested.
        View inflate = ((LayoutInflater) obj).inflate(R.layout.fragment_settings, (ViewGroup) obj2, false);
        if (((Boolean) obj3).booleanValue()) {
            ((ViewGroup) obj2).addView(inflate);
        }
        int i = R.id.app_bar;
        // The app bar must be present but is not stored in the binding.
        if (((AppBarLayout) ViewBindings.findChildViewById(inflate, R.id.app_bar)) != null) {
            i = R.id.languageButton;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.languageButton);
            if (linearLayout != null) {
                i = R.id.option1;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.option1);
                if (linearLayout2 != null) {
                    i = R.id.option2;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.option2);
                    if (linearLayout3 != null) {
                        i = R.id.option3;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.option3);
                        if (linearLayout4 != null) {
                            i = R.id.option4;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.option4);
                            if (linearLayout5 != null) {
                                i = R.id.selectedLanguage;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.selectedLanguage);
                                if (textView != null) {
                                    i = R.id.themeButton;
                                    LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.themeButton);
                                    if (linearLayout6 != null) {
                                        i = R.id.themeText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.themeText);
                                        if (textView2 != null) {
                                            i = R.id.topAppBar;
                                            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(inflate, R.id.topAppBar);
                                            if (toolbar != null) {
                                                // The argument order is root, language button, the
                                                // four option rows, selected-language text, theme
                                                // button, theme text, toolbar. Swapping two
                                                // arguments of the same type would still compile but
                                                // wire the wrong views.
                                                return new SettingsBinding((LinearLayout) inflate, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, textView, linearLayout6, textView2, toolbar);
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
        // Only reached after a null lookup. The message carries the resource entry name of the id
        // held in i at that point.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
