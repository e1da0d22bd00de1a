/*
 * Handles the result of the camera permission request for the QR scanner. A grant calls the
 * fragment's startCamera; a refusal leaves the screen as it is and does not prompt again.
 */
package app.signing.ui;

import androidx.activity.result.ActivityResultCallback;

import md.egov.elrivia.fragments.FragmentScanningQR;

/** FragmentScanningQR's answer to the camera permission request (kind 26): granted starts the camera. */
public final class CameraPermissionCallback implements ActivityResultCallback<Boolean> {
    public final int kind;
    public final FragmentScanningQR fragment;

    public CameraPermissionCallback(int kind, FragmentScanningQR fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onActivityResult(Boolean granted) {
        if (granted) {
            fragment.startCamera();
        }
    }
}
