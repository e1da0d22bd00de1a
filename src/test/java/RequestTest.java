import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.github.barteksc.pdfviewer.PDFView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.UUID;

import app.elrivia.util.ConfigHolder;
import app.signing.ui.UrlCacheMapType;

import md.egov.elrivia.NonceRotationWorker;
import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.FragmentScanningQR;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;
import md.egov.elrivia.network.NetworkModule;
import md.egov.elrivia.network.models.UrlCacheModel;

import host.PhoneRunner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowBiometricPrompt;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A relying party's login and signature requests reach the registered phone and are answered; the relying party checks the result. */
@RunWith(PhoneRunner.class)
public class RequestTest {
    static final String CLIENT = "0f8fad5b-d9cb-469f-a165-70867728950e";

    /** The app's own answers from the backend, still on their way when a test ends, land in that test and not in the next. */
    @After
    public void letTheAppsAnswersLand() throws Exception {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            RegistrationTest.idle();
        }
    }

    /** A /qr/auth link: the client's config (kept for a month), the relying party's request, the code rows, the PIN; the relying party verifies the login. */
    @Test
    public void aLoginFromALinkIsAnsweredWithThePin() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(100));
        String request = UUID.randomUUID().toString();
        link(main, "auth", request);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        answerLogin(main, request);
        HashMap<String, UrlCacheModel> cache = NetworkModule.gson.fromJson(ConfigHolder.config.getPreferences().getString("clientIds", ""), new UrlCacheMapType().getType());
        long days = (cache.get(CLIENT).getExpire().getTimeInMillis() - System.currentTimeMillis()) / 86400000L;
        assertTrue(days + " days", days >= 27 && days <= 31);
    }

    /** Biometrics on (from Home, as HomeTest does): a /qr/auth link's login is answered by the prompt, without the PIN. */
    @Test
    public void aLoginFromALinkIsAnsweredWithBiometrics() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(106));
        HomeTest.biometricsOn(main);
        ShadowBiometricPrompt.reset();
        String request = UUID.randomUUID().toString();
        link(main, "auth", request);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        chooseCode(main, rp(request).get("code").getAsString());
        assertTrue(ShadowBiometricPrompt.getCurrentPrompt() != null);
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully();
        assertTrue(await(main, request, "Approved").get("verified").getAsBoolean());
    }

    /**
     * A /qr/sign link over two files: the code rows, the files list, the PDF's preview (its page rendered), the PIN; the
     * relying party verifies both signatures over its files.
     */
    @Test
    public void aSignatureFromALinkIsAnsweredWithThePin() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(101));
        String request = UUID.randomUUID().toString();
        link(main, "sign", request);
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        sign(main, request);
    }

    /** From the signature dialog: the code, the list, the PDF's preview and back, next, the PIN; the relying party verifies. */
    static void sign(MainActivity main, String request) throws Exception {
        chooseCode(main, rp(request).get("code").getAsString());
        RegistrationTest.waitFor(main, PreviewFilesSigningFragment.class);
        assertEquals(2, ((ListView) main.findViewById(R.id.list)).getAdapter().getCount());
        View pdf = RegistrationTest.find(main.findViewById(R.id.list), TextView.class, ".pdf");
        while (!(pdf.getParent() instanceof ListView)) {
            pdf = (View) pdf.getParent();
        }
        pdf.performClick();
        RegistrationTest.waitFor(main, PDFSignaturePreviewFragment.class);
        PDFView pages = (PDFView) RegistrationTest.find(main.getWindow().getDecorView(), PDFView.class, null);
        RegistrationTest.until(50, () -> !pages.pages.isEmpty());
        assertEquals(1, pages.pages.size());
        main.getOnBackPressedDispatcher().onBackPressed();
        RegistrationTest.waitFor(main, PreviewFilesSigningFragment.class);
        main.findViewById(R.id.buttonSendEmail).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, HomeTest.PIN);
        JsonObject result = await(main, request, "Approved");
        assertEquals(2, result.get("signatures").getAsInt());
        assertTrue(result.get("verified").getAsBoolean());
    }

    /** The QR scanner reads a relying party's /qr/auth code, then its /qr/sign code; each is answered and verified. */
    @Test
    public void aLoginAndASignatureFromTheQrScanner() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(103));
        String login = UUID.randomUUID().toString();
        scan(main, "https://sign-portal.example/qr/auth?client=" + CLIENT + "&request=" + login);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        answerLogin(main, login);
        String signature = UUID.randomUUID().toString();
        scan(main, "https://sign-portal.example/qr/sign?client=" + CLIENT + "&request=" + signature);
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        sign(main, signature);
    }

    /** Home's pending requests: the relying party asks (as README's curl calls do), Home's button fetches the request. */
    @Test
    public void aLoginAndASignatureFromHomesPendingRequests() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(104));
        String login = UUID.randomUUID().toString();
        rp("authentication", "{\"requestId\":\"" + login + "\"}");
        main.findViewById(R.id.infoButton).performClick();
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        answerLogin(main, login);
        shows(main, main.getString(R.string.auth_sign_completed));
        ShadowDialog.getLatestDialog().findViewById(R.id.toast_close_bt).performClick();
        RegistrationTest.waitFor(main, HomeFragment.class);
        String signature = UUID.randomUUID().toString();
        rp("signature", "{\"requestId\":\"" + signature + "\"}");
        main.findViewById(R.id.infoButton).performClick();
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        sign(main, signature);
    }

    /**
     * A push: the nonce rotation hands the push token to the backend; the relying party's requests (as README's curl calls)
     * are pushed, shown on their channels with the extras Main reads, and opened by the broadcast while Main is open.
     */
    @Test
    public void aLoginAndASignatureFromAPush() throws Exception {
        RegistrationTest.registered(RegistrationTest.idnp(105));
        // The app opened again: the Main that took the registration's link ignores pushes (handleNotificationIntent).
        MainActivity main = (MainActivity) Start.launch();
        RegistrationTest.waitFor(main, HomeFragment.class);
        OneTimeWorkRequest rotation = OneTimeWorkRequest.from(NonceRotationWorker.class);
        WorkManager.getInstance(main).enqueue(rotation);
        RegistrationTest.until(50, () -> WorkManager.getInstance(main).getWorkInfoById(rotation.getId()).get().getState().isFinished());
        String login = UUID.randomUUID().toString();
        rp("authentication", "{\"requestId\":\"" + login + "\"}");
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        Notification shown = shadowOf(main.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertEquals("eGov.auth.notifications", shown.getChannelId());
        assertEquals("AuthenticationRequest", shadowOf(shown.contentIntent).getSavedIntent().getStringExtra("Type"));
        answerLogin(main, login);
        shows(main, main.getString(R.string.auth_sign_completed));
        ShadowDialog.getLatestDialog().findViewById(R.id.toast_close_bt).performClick();
        String signature = UUID.randomUUID().toString();
        rp("signature", "{\"requestId\":\"" + signature + "\"}");
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        sign(main, signature);
    }

    /** From the login's code screen: the code, the PIN; the relying party verifies. */
    static void answerLogin(MainActivity main, String request) throws Exception {
        chooseCode(main, rp(request).get("code").getAsString());
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, HomeTest.PIN);
        assertTrue(await(main, request, "Approved").get("verified").getAsBoolean());
    }

    /** Main's scan button, the camera allowed, and a frame that shows the link as a QR code. */
    static void scan(MainActivity main, String link) throws Exception {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        main.findViewById(R.id.scanQrCode).performClick();
        RegistrationTest.waitFor(main, FragmentScanningQR.class);
        FragmentScanningQR scanner = (FragmentScanningQR) HomeTest.current(main);
        scanner.cameraProvider.deliver(ScanQrTest.frame(link));
        scanner.cameraExecutor.submit(() -> { }).get();
        RegistrationTest.idle();
    }

    /**
     * Cancel sends the refusal (a signature, a login); a bad GUID in a link and an unknown request show their messages; a
     * wrong PIN: the backend refuses the answer (WrongPin), and the request stays.
     */
    @Test
    public void cancelRefusesAndTheErrorsShowTheirMessages() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(102));
        String signature = UUID.randomUUID().toString();
        link(main, "sign", signature);
        RegistrationTest.waitFor(main, SignatureDialogFragment.class);
        chooseCode(main, null);
        main.findViewById(R.id.cancelButton).performClick();
        await(main, signature, "Cancelled");
        RegistrationTest.waitFor(main, HomeFragment.class);

        String login = UUID.randomUUID().toString();
        link(main, "auth", login);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        chooseCode(main, null);
        main.findViewById(R.id.closeButton).performClick();
        await(main, login, "Cancelled");
        RegistrationTest.waitFor(main, HomeFragment.class);

        main.onNewIntent(new Intent().putExtra("Type", "AuthenticationRequest").putExtra("RequestId", UUID.randomUUID().toString()));
        RegistrationTest.until(50, () -> ShadowToast.getTextOfLatestToast() != null);
        RegistrationTest.waitFor(main, HomeFragment.class);
        assertEquals(main.getString(R.string.error_request_not_found), ShadowToast.getTextOfLatestToast());
        link(main, "auth", "not-a-guid");
        shows(main, main.getString(R.string.link_invalid));

        login = UUID.randomUUID().toString();
        link(main, "auth", login);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        chooseCode(main, rp(login).get("code").getAsString());
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, R.id.pinDigit2, R.id.pinDigit4, R.id.pinDigit6, R.id.pinDigit8, R.id.pinDigit0, R.id.pinDigit2);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        shows(main, main.getString(R.string.error_wrong_pin));
        assertEquals("Pending", rp(login).get("status").getAsString());
    }

    /** Waits (five seconds at most) until the last dialog shows the text. */
    static void shows(MainActivity main, String text) throws Exception {
        RegistrationTest.until(50, () -> shown(text));
        assertTrue(text, shown(text));
    }

    static boolean shown(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && RegistrationTest.find(dialog.getWindow().getDecorView(), TextView.class, text) != null;
    }

    static void link(MainActivity main, String kind, String request) {
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sign-portal.example/qr/" + kind + "?client=" + CLIENT + "&request=" + request)));
        RegistrationTest.idle();
    }

    /** Taps the code row that shows the code (none for null), once the request's challenge or files have come (five seconds at most). */
    static void chooseCode(MainActivity main, String code) throws Exception {
        int first = main.findViewById(R.id.a1) != null ? R.id.a1 : R.id.rowOneDigit1;
        RegistrationTest.until(50, () -> ((TextView) main.findViewById(first)).getText().length() > 0);
        if (code == null) {
            return;
        }
        int[][] rows = {
            {R.id.retryButton, R.id.rowOneDigit1, R.id.rowOneDigit2, R.id.rowOneDigit3, R.id.rowOneDigit4},
            {R.id.submitButton, R.id.rowTwoDigit1, R.id.rowTwoDigit2, R.id.rowTwoDigit3, R.id.rowTwoDigit4},
            {R.id.cancelButton, R.id.rowThreeDigit1, R.id.rowThreeDigit2, R.id.rowThreeDigit3, R.id.rowThreeDigit4},
        };
        if (main.findViewById(R.id.a1) != null) {
            rows = new int[][] {
                {R.id.closeButton, R.id.a1, R.id.a2, R.id.a3, R.id.a4},
                {R.id.biometricSignButton, R.id.b1, R.id.b2, R.id.b3, R.id.b4},
                {R.id.requestButton, R.id.c1, R.id.c2, R.id.c3, R.id.c4},
            };
        }
        for (int[] row : rows) {
            String shown = "";
            for (int i = 1; i < 5; i++) {
                shown += ((TextView) main.findViewById(row[i])).getText();
            }
            if (shown.equals(code)) {
                main.findViewById(row[0]).performClick();
                RegistrationTest.idle();
                return;
            }
        }
        throw new AssertionError("no row shows " + code);
    }

    /** Waits (five seconds at most) until the relying party's request has the status, and gives its view of it. */
    static JsonObject await(MainActivity main, String request, String status) throws Exception {
        JsonObject result = rp(request);
        for (int i = 0; i < 50 && !result.get("status").getAsString().equals(status); i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
            result = rp(request);
        }
        assertEquals(status, result.get("status").getAsString());
        return result;
    }

    /** The relying party's side: GET /rp/{client}/{request}, or with a body, POST /rp/{client}/{kind}. */
    static JsonObject rp(String path, String... body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("backend.url") + "rp/" + CLIENT + "/" + path).openConnection();
        if (body.length > 0) {
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body[0].getBytes(StandardCharsets.UTF_8));
            }
        }
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
