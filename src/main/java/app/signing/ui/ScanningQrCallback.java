package app.signing.ui;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import md.egov.elrivia.fragments.FragmentScanningQR;

/**
 * Mode 0 receives the preview view and starts the camera. Any other mode receives the list of
 * detected barcodes.
 */
public final class ScanningQrCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int mode;
    public final FragmentScanningQR fragment;

    public ScanningQrCallback(FragmentScanningQR fragmentScanningQR, int mode) {
        super(1);
        this.mode = mode;
        this.fragment = fragmentScanningQR;
    }

    @Override
    public final Object invoke(Object it) {
        switch (this.mode) {
            case 0:
                H5.i.e("$this$null", (PreviewView) it);
                this.fragment.startCamera();
                return kotlin.Unit.INSTANCE;
            default:
                List barcodes = (List) it;
                H5.i.e("barcodes", barcodes);
                Barcode barcode = (Barcode) kotlin.collections.CollectionsKt.firstOrNull(barcodes);
                // A null barcode or a null raw value makes this call a no-op, with no camera
                // change.
                if (barcode != null) {
                    String rawValue = barcode.getRawValue();
                    if (rawValue != null) {
                        FragmentScanningQR fragment = this.fragment;
                        androidx.camera.lifecycle.ProcessCameraProvider cameraProvider = fragment.cameraProvider;
                        // A null camera provider is skipped, but the raw value is still handed on.
                        if (cameraProvider != null) {
                            cameraProvider.unbindAll();
                        }
                        // The follow-up with the raw value is posted through runOnUiThread rather
                        // than run inline.
                        fragment.requireActivity().runOnUiThread(new ScannedLinkRunnable(fragment, 26, rawValue));
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}
