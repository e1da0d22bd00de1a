package md.egov.elrivia.databinding;

import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;

/** View binding of the QR scanner layout (ScanningQrBindingInflater builds it): the camera preview. */
public final class FragmentScanningQrBinding implements ViewBinding {
    public final FrameLayout root;
    public final PreviewView button;

    public FragmentScanningQrBinding(FrameLayout root, PreviewView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
