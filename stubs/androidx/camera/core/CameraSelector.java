// Stand-in: androidx.camera.core.CameraSelector (camera-core, a device's camera): which camera to bind.
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
}
