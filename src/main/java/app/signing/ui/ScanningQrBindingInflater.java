/*
 * Inflates the QR scanning layout into a FragmentScanningQrBinding, exposed as a three-argument
 * function object taking inflater, parent and attach flag. It inflates without attaching, attaches
 * only when asked, then requires the preview view and the QR frame image in that order; the first
 * missing one is named in a NullPointerException.
 */
package app.signing.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBindings;

import md.egov.elrivia.databinding.FragmentScanningQrBinding;
import md.egov.elrivia.R;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ScanningQrBindingInflater extends FunctionReferenceImpl implements Function3 {
    public static final ScanningQrBindingInflater INSTANCE = new ScanningQrBindingInflater(3, FragmentScanningQrBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lmd/egov/elrivia/databinding/FragmentScanningQrBinding;", 0);

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        LayoutInflater layoutInflater = (LayoutInflater) p0;
        ViewGroup viewGroup = (ViewGroup) p1;
        boolean booleanValue = ((Boolean) p2).booleanValue();
        H5.i.e("p0", layoutInflater);
        View view = layoutInflater.inflate(R.layout.fragment_scanning_qr, viewGroup, false);
        if (booleanValue) {
            viewGroup.addView(view);
        }
        // Recorded before each lookup so the final throw names whichever view was not found, e.g.
        // R.id.qrFrame when only the frame is absent.
        int viewId = R.id.previewView;
        PreviewView previewView = (PreviewView) ViewBindings.findChildViewById(view, R.id.previewView);
        if (previewView != null) {
            viewId = R.id.qrFrame;
            if (((ImageView) ViewBindings.findChildViewById(view, R.id.qrFrame)) != null) {
                // The frame is only checked; the binding keeps the FrameLayout root and the
                // preview view.
                return new FragmentScanningQrBinding((FrameLayout) view, previewView);
            }
        }
        String resourceName = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public ScanningQrBindingInflater(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
