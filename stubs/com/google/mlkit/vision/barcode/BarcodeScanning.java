// Stand-in: com.google.mlkit.vision.barcode.BarcodeScanning (ML Kit barcode scanning, not served here); hands out the
// scanner, which decodes with ZXing.
package com.google.mlkit.vision.barcode;

public final class BarcodeScanning {
    public static BarcodeScanner getClient() {
        return new BarcodeScanner();
    }
}
