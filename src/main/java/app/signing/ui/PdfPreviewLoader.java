/*
 * Runs as a coroutine body that swaps the preview's progress bar for the PDF view and streams the
 * connection's response into that view. The fragment and the open HTTPS connection are fixed at
 * construction and copied into each new instance made by create. invoke() runs the body directly
 * with Unit. invoke(scope, continuation) first builds a fresh instance and then runs it. The body
 * has no suspension point, so each call finishes before returning, and any failure escapes
 * unchanged to the caller.
 */
package app.signing.ui;

import com.github.barteksc.pdfviewer.PDFView;

import java.io.BufferedInputStream;
import java.io.InputStream;

import javax.net.ssl.HttpsURLConnection;

import md.egov.elrivia.databinding.FragmentPdfSignaturePreviewBinding;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import android.view.View;

public final class PdfPreviewLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Supplies the view binding whose progressBar and pdfView are changed.
     */
    public final PDFSignaturePreviewFragment fragment;
    /**
     * Its input stream becomes the PDF source, so it must already be connected or able to connect
     * when the body runs.
     */
    public final HttpsURLConnection connection;

    public PdfPreviewLoader(PDFSignaturePreviewFragment fragment, HttpsURLConnection httpsURLConnection, Continuation<Object> continuation) {
        super(2, continuation);
        this.fragment = fragment;
        this.connection = httpsURLConnection;
    }

    public PdfPreviewLoader(PDFSignaturePreviewFragment fragment, HttpsURLConnection httpsURLConnection) {
        // Passing a null continuation suits the direct invoke() path, which never resumes
        // anything.
        this(fragment, httpsURLConnection, null);
    }

    /** Shows the document at once (UrlReachabilityLauncher calls it on the main thread). */
    public final Object invoke() {
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies both fields into a new loader bound to the given continuation; the receiver
        // argument is ignored.
        return new PdfPreviewLoader(this.fragment, this.connection, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The result of invokeSuspend is discarded, and this method always returns Unit.
        PdfPreviewLoader loader = (PdfPreviewLoader) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Rethrows if obj is a failed Result; both entry points pass Unit, so this check
            // passes on those paths.
            ResultKt.throwOnFailure(obj);

            PDFSignaturePreviewFragment previewFragment = fragment;
            ((FragmentPdfSignaturePreviewBinding) previewFragment.getBinding()).progressBar.setVisibility(View.GONE);
            ((FragmentPdfSignaturePreviewBinding) previewFragment.getBinding()).pdfView.setVisibility(View.VISIBLE);

            FragmentPdfSignaturePreviewBinding fragmentPdfSignaturePreviewBinding = (FragmentPdfSignaturePreviewBinding) previewFragment.getBinding();
            InputStream inputStream = this.connection.getInputStream();
            BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
            PDFView pDFView = fragmentPdfSignaturePreviewBinding.pdfView;

            // spacing(16) sets the gap between rendered pages; load() hands the buffered stream to
            // PDFView to render.
            pDFView.fromStream(bufferedInputStream).spacing(16).load();

            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any Throwable, including the checked IOException that getInputStream can raise,
            // propagates as is.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unwrapped; the
        // RuntimeException return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
