package app.signing.ui;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.Preview;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.ExecutionException;

import androidx.camera.lifecycle.ProcessCameraProvider;

import md.egov.elrivia.databinding.FragmentScanningQrBinding;
import md.egov.elrivia.fragments.FragmentScanningQR;

/**
 * Binds the camera of the QR scanner once its provider is ready (kind 25), on the main thread: the preview goes to the
 * layout's PreviewView, the frames to the QR analyzer on the fragment's camera executor, whose barcodes go to
 * ScanningQrCallback (mode 1).
 */
public final class CameraBindRunnable implements Runnable {
    public final FragmentScanningQR fragment;
    public final int kind;
    public final ListenableFuture<ProcessCameraProvider> future;

    public CameraBindRunnable(FragmentScanningQR fragment, int kind, ListenableFuture<ProcessCameraProvider> future) {
        this.fragment = fragment;
        this.kind = kind;
        this.future = future;
    }

    @Override
    public final void run() {
        ProcessCameraProvider provider;
        try {
            provider = future.get();
        } catch (ExecutionException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        fragment.cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((FragmentScanningQrBinding) fragment.getBinding()).button.getSurfaceProvider());
        ImageAnalysis analysis = new ImageAnalysis.Builder().build();
        analysis.setAnalyzer(fragment.cameraExecutor, new QrCodeAnalyzer(new ScanningQrCallback(fragment, 1)));
        provider.unbindAll();
        provider.bindToLifecycle(fragment, CameraSelector.DEFAULT_BACK_CAMERA, preview, analysis);
    }
}
