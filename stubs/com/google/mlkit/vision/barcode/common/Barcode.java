// Stand-in: com.google.mlkit.vision.barcode.common.Barcode (ML Kit, not served here): a barcode that the scanner read.
package com.google.mlkit.vision.barcode.common;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
