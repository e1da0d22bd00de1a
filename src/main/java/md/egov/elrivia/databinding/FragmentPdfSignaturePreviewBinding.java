package md.egov.elrivia.databinding;

import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.github.barteksc.pdfviewer.PDFView;

/** View binding of the PDF preview layout (PdfPreviewBindingInflater builds it); PDFSignaturePreviewFragment calls the viewer contentView and the progress bar loadingView. */
public final class FragmentPdfSignaturePreviewBinding implements ViewBinding {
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
    public LinearLayout getRoot() {
        return root;
    }
}
