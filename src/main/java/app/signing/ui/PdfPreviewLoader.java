package app.signing.ui;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

import md.egov.elrivia.databinding.FragmentPdfSignaturePreviewBinding;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import v2.T6_2;

public final class PdfPreviewLoader extends z5.g_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PDFSignaturePreviewFragment fragment;
    public final HttpsURLConnection connection;

    public PdfPreviewLoader(PDFSignaturePreviewFragment fragment, HttpsURLConnection httpsURLConnection, x5.d_2 continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.connection = httpsURLConnection;
    }

    public PdfPreviewLoader(PDFSignaturePreviewFragment fragment, HttpsURLConnection httpsURLConnection) {
        this(fragment, httpsURLConnection, null);
    }

    /** Shows the document at once (UrlReachabilityLauncher calls it on the main thread). */
    public final Object invoke() {
        return n(kotlin.Unit.INSTANCE);
    }

    @Override
    public final x5.d_2 d(Object obj, x5.d_2 continuation) {
        // Each continuation gets a fresh loader with the same fragment and connection.
        return new PdfPreviewLoader(this.fragment, this.connection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PdfPreviewLoader loader = (PdfPreviewLoader) d((R5.v_2) obj, (x5.d_2) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        loader.n(unit);
        return unit;
    }

    @Override
    public final Object n(Object obj) {
        try {
            y5.a_2 coroutineSingletons = y5.a_2.COROUTINE_SUSPENDED;
            T6_2.b(obj);

            PDFSignaturePreviewFragment previewFragment = fragment;
            ((FragmentPdfSignaturePreviewBinding) previewFragment.getBinding()).progressBar.setVisibility(8);
            ((FragmentPdfSignaturePreviewBinding) previewFragment.getBinding()).pdfView.setVisibility(0);

            FragmentPdfSignaturePreviewBinding fragmentPdfSignaturePreviewBinding = (FragmentPdfSignaturePreviewBinding) previewFragment.getBinding();
            InputStream inputStream = this.connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            PDFView pDFView = fragmentPdfSignaturePreviewBinding.pdfView;

            // The buffered stream is handed over here; this method never closes it or the
            // connection.
            pDFView.fromStream(bufferedInputStream).spacing(16).load();

            return kotlin.Unit.INSTANCE;
        } catch (Throwable thrown) {
            // The cast in sneakyThrow is erased, so checked exceptions such as an IOException from
            // getInputStream propagate unchanged rather than wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
