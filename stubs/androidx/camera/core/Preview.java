// Stand-in: androidx.camera.core.Preview (camera-core, a device's camera): the preview use case. The stand-in camera
// draws no frames, so the surface provider is only kept.
package androidx.camera.core;

public final class Preview extends UseCase {
    public SurfaceProvider surfaceProvider;

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
    }

    public interface SurfaceProvider {
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
