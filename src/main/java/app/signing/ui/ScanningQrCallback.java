/*
 * One-argument callback for the QR scanning fragment, choosing by a mode fixed at construction.
 * Mode 0 receives the preview view and starts the camera; any other mode receives a list of ML Kit
 * barcodes and hands the first one's raw text to the fragment on the UI thread.
 */
package app.signing.ui;

import androidx.camera.view.PreviewView;

import com.google.mlkit.vision.barcode.common.Barcode;

import java.util.List;

import md.egov.elrivia.fragments.FragmentScanningQR;
import androidx.camera.lifecycle.ProcessCameraProvider;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ScanningQrCallback extends Lambda implements Function1 {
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
                return Unit.INSTANCE;
            default:
                List barcodes = (List) it;
                H5.i.e("barcodes", barcodes);
                // Only the first barcode counts; an empty list or a barcode with a null raw value
                // returns Unit and leaves the camera bound.
                Barcode barcode = (Barcode) CollectionsKt.firstOrNull(barcodes);
                if (barcode != null) {
                    String rawValue = barcode.getRawValue();
                    if (rawValue != null) {
                        FragmentScanningQR fragment = this.fragment;
                        ProcessCameraProvider cameraProvider = fragment.cameraProvider;
                        if (cameraProvider != null) {
                            // Unbinds every camera use case before posting the result; a null
                            // provider is skipped.
                            cameraProvider.unbindAll();
                        }
                        // runOnUiThread runs the runnable on the main thread whichever thread
                        // delivered the barcodes; requireActivity throws if the fragment is
                        // detached.
                        fragment.requireActivity().runOnUiThread(new ScannedLinkRunnable(fragment, 26, rawValue));
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
