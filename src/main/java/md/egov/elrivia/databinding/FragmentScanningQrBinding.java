package md.egov.elrivia.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.camera.view.PreviewView;

/** View binding of the QR scanner layout (ScanningQrBindingInflater builds it): the camera preview. */
public final class FragmentScanningQrBinding implements o1.a_2 {
    public final FrameLayout root;
    public final PreviewView button;

    public FragmentScanningQrBinding(FrameLayout root, PreviewView button) {
        this.root = root;
        this.button = button;
    }

    @Override
    public View a() {
        return root;
    }
}
