package app.signing.ui;

import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageProxy;

import com.google.mlkit.vision.barcode.BarcodeScanner;
import com.google.mlkit.vision.barcode.BarcodeScanning;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;

import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * The QR scanner's frame analyzer: ML Kit reads the barcodes of each frame's luminance plane; a non-empty list goes
 * to onBarcodes (ScanningQrCallback, mode 1), and the frame is closed when the scan completes.
 */
public final class QrCodeAnalyzer implements ImageAnalysis.Analyzer {
    public final Function1 onBarcodes;
    public final BarcodeScanner scanner = BarcodeScanning.getClient();

    public QrCodeAnalyzer(Function1 onBarcodes) {
        this.onBarcodes = onBarcodes;
    }

    @Override
    public final void analyze(ImageProxy image) {
        InputImage input = InputImage.fromByteBuffer(image.getPlanes()[0].getBuffer(), image.getWidth(), image.getHeight(), 0, InputImage.IMAGE_FORMAT_NV21);
        scanner.process(input).addOnSuccessListener((List<Barcode> barcodes) -> {
            if (!barcodes.isEmpty()) {
                onBarcodes.invoke(barcodes);
            }
        }).addOnCompleteListener(task -> image.close());
    }
}
