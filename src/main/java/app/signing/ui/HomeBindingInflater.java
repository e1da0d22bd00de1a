/*
 * Inflates the home screen layout into a FragmentHomeBinding that holds a nested HomeStatusBinding
 * for the status block. invoke casts its three untyped arguments, inflates without attaching,
 * attaches when the flag is set, then verifies views in two stages: first every required child
 * inside the content view, then the remaining children of the root. Each check records the id it
 * is about to look up, so when a lookup returns null the recorded id names the missing view in a
 * NullPointerException. A labeled block decides whose resources resolve that name: the status
 * view's for stage one, the root's for stage two or when content itself is absent.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.materialswitch.MaterialSwitch;

import md.egov.elrivia.databinding.FragmentHomeBinding;
import md.egov.elrivia.databinding.HomeStatusBinding;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class HomeBindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * Shared instance; arity 3 and the signature string describe the referenced
     * inflate(LayoutInflater, ViewGroup, boolean) method.
     */
    public static final HomeBindingInflater INSTANCE = new HomeBindingInflater(3, FragmentHomeBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentHomeBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        // p2 must be a non-null Boolean; unboxing null here throws NullPointerException.
        boolean booleanValue = ((Boolean) p2).booleanValue();
        H5.i.e("p0", layoutInflater);
        // attachToRoot is false so the returned view is the layout root; if p2 is true and the
        // parent is null, addView throws NullPointerException.
        View view = layoutInflater.inflate(R.layout.fragment_home, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(view);
        }
        // If content is absent, viewId stays R.id.content and the final throw reports it.
        int viewId = R.id.content;
        View statusView = ViewBindings.findChildViewById(view, R.id.content);
        // Breaking out of this block skips the status-stage throw, so a missing root child is
        // reported through viewId rather than statusViewId.
        missingView:
        if (statusView != null) {
            // Lookups in this stage search within statusView, not the root, so these ids must
            // belong to the status layout.
            int statusViewId = R.id.certificateRow;
            // The certificate row is required but only checked; it is not passed to
            // HomeStatusBinding.
            if (((LinearLayout) ViewBindings.findChildViewById(statusView, R.id.certificateRow)) != null) {
                statusViewId = R.id.detailsButton;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(statusView, R.id.detailsButton);
                if (linearLayout2 != null) {
                    statusViewId = R.id.historyButton;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(statusView, R.id.historyButton);
                    if (linearLayout3 != null) {
                        statusViewId = R.id.infoButton;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(statusView, R.id.infoButton);
                        if (linearLayout4 != null) {
                            statusViewId = R.id.statusIcon;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(statusView, R.id.statusIcon);
                            if (imageView != null) {
                                statusViewId = R.id.renewalBanner;
                                LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(statusView, R.id.renewalBanner);
                                if (linearLayout5 != null) {
                                    statusViewId = R.id.renewalBannerText;
                                    TextView textView = (TextView) ViewBindings.findChildViewById(statusView, R.id.renewalBannerText);
                                    if (textView != null) {
                                        statusViewId = R.id.nameText;
                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(statusView, R.id.nameText);
                                        if (textView2 != null) {
                                            statusViewId = R.id.signatureActiveGroup;
                                            LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(statusView, R.id.signatureActiveGroup);
                                            if (linearLayout6 != null) {
                                                statusViewId = R.id.lastSignedText;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(statusView, R.id.lastSignedText);
                                                if (textView3 != null) {
                                                    statusViewId = R.id.biometricSwitch;
                                                    MaterialSwitch materialSwitch = (MaterialSwitch) ViewBindings.findChildViewById(statusView, R.id.biometricSwitch);
                                                    if (materialSwitch != null) {
                                                        statusViewId = R.id.certDateText;
                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(statusView, R.id.certDateText);
                                                        if (textView4 != null) {
                                                            statusViewId = R.id.expiryText;
                                                            TextView textView5 = (TextView) ViewBindings.findChildViewById(statusView, R.id.expiryText);
                                                            if (textView5 != null) {
                                                                statusViewId = R.id.statusText;
                                                                TextView textView6 = (TextView) ViewBindings.findChildViewById(statusView, R.id.statusText);
                                                                if (textView6 != null) {
                                                                    // The status view is cast to LinearLayout here, so a
                                                                    // content view of another type throws
                                                                    // ClassCastException even when all children exist;
                                                                    // the thirteen stored children are passed in lookup
                                                                    // order, certificate row excluded.
                                                                    HomeStatusBinding statusBinding = new HomeStatusBinding((LinearLayout) statusView, linearLayout2, linearLayout3, linearLayout4, imageView, linearLayout5, textView, textView2, linearLayout6, textView3, materialSwitch, textView4, textView5, textView6);
                                                                    // Stage two starts only after the status binding is
                                                                    // built; from here on a miss is reported through
                                                                    // viewId.
                                                                    viewId = R.id.app_bar_layout;
                                                                    // The app bar, scroll content, scroll view and
                                                                    // toolbar are required but only checked; the binding
                                                                    // keeps the root, the status binding, both card
                                                                    // buttons and the placeholder.
                                                                    if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.app_bar_layout)) != null) {
                                                                        viewId = R.id.signButton;
                                                                        MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.signButton);
                                                                        if (materialCardView != null) {
                                                                            // The root is cast to RelativeLayout only once the
                                                                            // sign button exists, so a wrong root type surfaces
                                                                            // as ClassCastException after that check.
                                                                            RelativeLayout relativeLayout = (RelativeLayout) view;
                                                                            viewId = R.id.secondaryButton;
                                                                            MaterialCardView materialCardView2 = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.secondaryButton);
                                                                            if (materialCardView2 != null) {
                                                                                viewId = R.id.placeholder;
                                                                                LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, R.id.placeholder);
                                                                                if (linearLayout7 != null) {
                                                                                    viewId = R.id.scrollContent;
                                                                                    if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.scrollContent)) != null) {
                                                                                        viewId = R.id.scrollView;
                                                                                        if (((ScrollView) ViewBindings.findChildViewById(view, R.id.scrollView)) != null) {
                                                                                            viewId = R.id.toolbarHome;
                                                                                            if (((Toolbar) ViewBindings.findChildViewById(view, R.id.toolbarHome)) != null) {
                                                                                                // Reached only when every view checked in both
                                                                                                // stages is present; the binding's root is the same
                                                                                                // view that was added to the parent when p2 was
                                                                                                // true.
                                                                                                return new FragmentHomeBinding(relativeLayout, statusBinding, materialCardView, materialCardView2, linearLayout7);
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                    // A view of the fragment layout itself is missing.
                                                                    break missingView;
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
            // A child of the status layout is missing.
            String resourceName = statusView.getResources().getResourceName(statusViewId);
            // For example, if R.id.renewalBanner is absent, statusViewId holds that id and the
            // message ends with its resource name, resolved through the status view's resources.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Reached when content is missing or through the break; for example a missing toolbar
        // leaves viewId at R.id.toolbarHome, and getResourceName returns it in the
        // package:type/entry form.
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Forwards the reference metadata to FunctionReferenceImpl unchanged; only the static INSTANCE
     * is created through it here.
     */
    public HomeBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
