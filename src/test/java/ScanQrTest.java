import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

import androidx.camera.core.ImageProxy;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.nio.ByteBuffer;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.activities.WelcomeActivity;
import md.egov.elrivia.fragments.FragmentScanningQR;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The QR scanner: Main's scan button opens it, it asks for the camera, and the link of a QR code in a frame goes to Main. */
@RunWith(PhoneRunner.class)
public class ScanQrTest {
    @Test
    public void scanButtonOpensTheScannerWhichAsksForTheCameraAndHandsTheReadLinkToMain() throws Exception {
        MainActivity main = (MainActivity) Start.accept((WelcomeActivity) Start.launch());
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, answer(main, PackageManager.PERMISSION_DENIED));
        main.findViewById(R.id.scanQrCode).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FragmentScanningQR.class.getName(), Start.fragment(main));
        assertArrayEquals(new String[] {Manifest.permission.CAMERA}, answer(main, PackageManager.PERMISSION_GRANTED));
        shadowOf(Looper.getMainLooper()).idle();

        // The phone is not registered yet: Main takes the link and says so.
        FragmentScanningQR scanner = (FragmentScanningQR) HomeTest.current(main);
        scanner.cameraProvider.deliver(frame("https://sign-portal.example/qr/auth?client=123e4567-e89b-12d3-a456-426614174000&request=123e4567e89b12d3a456426614174001"));
        scanner.cameraExecutor.submit(() -> { }).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.device_not_registered), ShadowToast.getTextOfLatestToast());
    }

    /** Answers the permission request that the app has made, as the system's dialog does, and gives the permissions asked for. */
    private static String[] answer(Activity activity, int result) {
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        String[] permissions = asked.intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(permissions);
        }
        shadowOf(activity).receiveResult(asked.intent, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", permissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {result}));
        return permissions;
    }

    /** A camera frame (its luminance plane) that shows the text as a QR code. */
    static ImageProxy frame(String text) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        byte[] luminance = new byte[240 * 240];
        for (int i = 0; i < luminance.length; i++) {
            luminance[i] = code.get(i % 240, i / 240) ? 0 : (byte) 255;
        }
        return new ImageProxy() {
            public int getWidth() {
                return 240;
            }

            public int getHeight() {
                return 240;
            }

            public PlaneProxy[] getPlanes() {
                return new PlaneProxy[] {() -> ByteBuffer.wrap(luminance)};
            }

            public void close() {
            }
        };
    }
}
