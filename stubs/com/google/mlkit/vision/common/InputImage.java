// Stand-in: com.google.mlkit.vision.common.InputImage (ML Kit, not served here): a frame for a detector, held as its
// pixel bytes (luminance first, as in NV21).
package com.google.mlkit.vision.common;

import java.nio.ByteBuffer;

public final class InputImage {
    public static final int IMAGE_FORMAT_NV21 = 17;
    private final ByteBuffer buffer;
    private final int width;
    private final int height;

    private InputImage(ByteBuffer buffer, int width, int height) {
        this.buffer = buffer;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromByteBuffer(ByteBuffer buffer, int width, int height, int rotationDegrees, int format) {
        return new InputImage(buffer, width, height);
    }

    public ByteBuffer getByteBuffer() {
        return buffer;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
