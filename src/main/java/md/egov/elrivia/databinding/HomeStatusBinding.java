/*
 * Holds the views of the home status block exactly as the caller passes them. The constructor does
 * no lookups, so whoever builds it must pass views from the same inflated tree, in the order of
 * the fourteen parameters.
 */
package md.egov.elrivia.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.materialswitch.MaterialSwitch;

/** View binding of the home status block; its root is the group shown only with registration data. */
public final class HomeStatusBinding implements ViewBinding {
    public final LinearLayout contentGroup;
    public final LinearLayout detailsButton;
    public final LinearLayout historyButton;
    public final LinearLayout infoButton;
    public final ImageView statusIcon;
    public final LinearLayout renewalBanner;
    public final TextView renewalBannerText;
    public final TextView nameText;
    public final LinearLayout signatureActiveGroup;
    public final TextView lastSignedText;
    /**
     * Being a MaterialSwitch, this view lets the caller read and set the checked state and attach
     * a change listener.
     */
    public final MaterialSwitch biometricSwitch;
    public final TextView certDateText;
    public final TextView expiryText;
    public final TextView statusText;

    /**
     * Several neighbouring parameters share a type; detailsButton, historyButton and infoButton
     * are three LinearLayouts in a row. Swapped arguments of the same type still compile and only
     * show up as wrong views on screen.
     */
    public HomeStatusBinding(LinearLayout contentGroup, LinearLayout detailsButton, LinearLayout historyButton, LinearLayout infoButton,
            ImageView statusIcon, LinearLayout renewalBanner, TextView renewalBannerText, TextView nameText, LinearLayout signatureActiveGroup,
            TextView lastSignedText, MaterialSwitch biometricSwitch, TextView certDateText, TextView expiryText, TextView statusText) {
        this.contentGroup = contentGroup;
        this.detailsButton = detailsButton;
        this.historyButton = historyButton;
        this.infoButton = infoButton;
        this.statusIcon = statusIcon;
        this.renewalBanner = renewalBanner;
        this.renewalBannerText = renewalBannerText;
        this.nameText = nameText;
        this.signatureActiveGroup = signatureActiveGroup;
        this.lastSignedText = lastSignedText;
        this.biometricSwitch = biometricSwitch;
        this.certDateText = certDateText;
        this.expiryText = expiryText;
        this.statusText = statusText;
    }

    /**
     * The root is the first constructor argument, contentGroup; there is no separate root field.
     */
    @Override
    public LinearLayout getRoot() {
        return contentGroup;
    }
}
