package md.egov.elrivia.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.github.barteksc.pdfviewer.PDFView;

/** View binding of the PDF preview layout (PdfPreviewBindingInflater builds it); PDFSignaturePreviewFragment calls the viewer contentView and the progress bar loadingView. */
public final class FragmentPdfSignaturePreviewBinding implements o1.a_2 {
    public final LinearLayout root;
    public final PDFView pdfView, contentView;
    public final ProgressBar progressBar, loadingView;
    public final Toolbar toolbar;

    public FragmentPdfSignaturePreviewBinding(LinearLayout root, PDFView pdfView, ProgressBar progressBar, Toolbar toolbar) {
        this.root = root;
        this.pdfView = contentView = pdfView;
        this.progressBar = loadingView = progressBar;
        this.toolbar = toolbar;
    }

    @Override
    public View a() {
        return root;
    }
}
