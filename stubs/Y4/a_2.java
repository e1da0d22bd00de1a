// Stand-in: Y4.a_2 is the code's name for com.google.mlkit.vision.barcode.common.Barcode (ML Kit, not served here):
// a barcode that the scanner read.
package Y4;

public final class a_2 {
    private final String rawValue;

    public a_2(String rawValue) {
        this.rawValue = rawValue;
    }

    public String getRawValue() {
        return rawValue;
    }
}
