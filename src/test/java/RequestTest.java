import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.UUID;

import md.egov.elrivia.R;
import md.egov.elrivia.activities.MainActivity;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;

import host.PhoneRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

/** A relying party's login and signature requests reach the registered phone and are answered; the relying party checks the result. */
@RunWith(PhoneRunner.class)
public class RequestTest {
    static final String CLIENT = "0f8fad5b-d9cb-469f-a165-70867728950e";

    /** A /qr/auth link: the client's config, the relying party's request, the code rows, the PIN; the relying party verifies the login. */
    @Test
    public void aLoginFromALinkIsAnsweredWithThePin() throws Exception {
        MainActivity main = RegistrationTest.registered(RegistrationTest.idnp(100));
        String request = UUID.randomUUID().toString();
        link(main, "auth", request);
        RegistrationTest.waitFor(main, AuthenticationDialogFragment.class);
        chooseCode(main, rp(request).get("code").getAsString());
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, R.id.pinDigit1, R.id.pinDigit3, R.id.pinDigit5, R.id.pinDigit7, R.id.pinDigit9, R.id.pinDigit0);
        JsonObject result = await(main, request, "Approved");
        assertTrue(result.get("verified").getAsBoolean());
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
        for (int i = 0; i < 50 && pages.pages.isEmpty(); i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
        }
        assertEquals(1, pages.pages.size());
        main.getOnBackPressedDispatcher().onBackPressed();
        RegistrationTest.waitFor(main, PreviewFilesSigningFragment.class);
        main.findViewById(R.id.buttonSendEmail).performClick();
        RegistrationTest.waitFor(main, PinFragment.class);
        RegistrationTest.pin(main, R.id.pinDigit1, R.id.pinDigit3, R.id.pinDigit5, R.id.pinDigit7, R.id.pinDigit9, R.id.pinDigit0);
        JsonObject result = await(main, request, "Approved");
        assertEquals(2, result.get("signatures").getAsInt());
        assertTrue(result.get("verified").getAsBoolean());
    }

    static void link(MainActivity main, String kind, String request) {
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("https://sign-portal.example/qr/" + kind + "?client=" + CLIENT + "&request=" + request)));
        RegistrationTest.idle();
    }

    /** Taps the code row that shows the code, once the request's challenge or files have come (five seconds at most). */
    static void chooseCode(MainActivity main, String code) throws Exception {
        int first = main.findViewById(R.id.a1) != null ? R.id.a1 : R.id.rowOneDigit1;
        for (int i = 0; i < 50 && ((TextView) main.findViewById(first)).getText().length() == 0; i++) {
            Thread.sleep(100);
            RegistrationTest.idle();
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
