// Stand-in: androidx.camera.core.UseCase (camera-core, a device's camera): what ProcessCameraProvider binds.
package androidx.camera.core;

public abstract class UseCase {
}
