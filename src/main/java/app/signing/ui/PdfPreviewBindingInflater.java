/*
 * Turns the PDF signature preview layout into a FragmentPdfSignaturePreviewBinding and exposes
 * that step as a three-argument function object. invoke takes a LayoutInflater, a parent ViewGroup
 * and an attach flag. It inflates the layout, then looks up each required child in a fixed order.
 * It returns a binding built from the root and three of those children. If any lookup comes back
 * null, it throws a NullPointerException that names the resource of the first absent view.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.appbar.AppBarLayout;

import md.egov.elrivia.databinding.FragmentPdfSignaturePreviewBinding;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class PdfPreviewBindingInflater extends FunctionReferenceImpl implements Function3 {

    /**
     * Arity 3 and the JVM signature of the binding's inflate method describe this object as a
     * reference to that three-argument method; INSTANCE below points to the same object.
     */
    public static final PdfPreviewBindingInflater inflater = new PdfPreviewBindingInflater(3, FragmentPdfSignaturePreviewBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentPdfSignaturePreviewBinding;", 0);
    public static final PdfPreviewBindingInflater INSTANCE = inflater;

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater inflater = (LayoutInflater) p0;
        ViewGroup container = (ViewGroup) p1;
        // The third argument must be a non-null Boolean, because unboxing a null throws.
        boolean attachToParent = ((Boolean) p2).booleanValue();

        H5.i.e("p0", inflater);
        // The view is always inflated unattached and then added by hand only when asked; container
        // must be non-null in that case.
        View root = inflater.inflate(R.layout.fragment_pdf_signature_preview, container, false);
        if (attachToParent) {
            container.addView(root);
        }
        // missingId is set just before each lookup, so on failure it holds the id of the view that
        // was not found.
        int missingId = R.id.app_bar_layout;
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(root, R.id.app_bar_layout);
        if (appBarLayout != null) {
            missingId = R.id.pdfBackButton;
            ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(root, R.id.pdfBackButton);
            if (imageButton != null) {
                missingId = R.id.pdfView;
                PDFView pdfView = (PDFView) ViewBindings.findChildViewById(root, R.id.pdfView);
                if (pdfView != null) {
                    missingId = R.id.progressBar;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progressBar);
                    if (progressBar != null) {
                        missingId = R.id.toolbar;
                        Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(root, R.id.toolbar);
                        if (toolbar != null) {
                            // The layout root must be a LinearLayout, or this cast throws
                            // ClassCastException.
                            return new FragmentPdfSignaturePreviewBinding((LinearLayout) root, pdfView, progressBar, toolbar);
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view rather than a bare number.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    public PdfPreviewBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
