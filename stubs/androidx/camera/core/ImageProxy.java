// Stand-in: androidx.camera.core.ImageProxy (camera-core, a device's camera): a camera frame, as ImageAnalysis hands it
// to the analyzer (YUV planes, the first one luminance).
package androidx.camera.core;

import java.nio.ByteBuffer;

public interface ImageProxy extends AutoCloseable {
    int getWidth();

    int getHeight();

    PlaneProxy[] getPlanes();

    @Override
    void close();

    interface PlaneProxy {
        ByteBuffer getBuffer();
    }
}
