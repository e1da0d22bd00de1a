/*
 * Inflates one file row and keeps its two text views so an adapter can fill them without looking
 * them up again; inflate is the entry point, and the constructor only stores what inflate finds.
 */
package md.egov.elrivia.databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import md.egov.elrivia.R;

/** View binding of a row of the files to sign (SignatureFilesAdapter inflates it): the file's name and size. */
public final class PreviewSigningFileItemBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView PreviewSigningFileItemFilename;
    public final TextView PreviewSigningFileItemFilesize;

    public PreviewSigningFileItemBinding(LinearLayout root, TextView fileName, TextView fileSize) {
        this.root = root;
        this.PreviewSigningFileItemFilename = fileName;
        this.PreviewSigningFileItemFilesize = fileSize;
    }

    public static PreviewSigningFileItemBinding inflate(LayoutInflater inflater) {
        // The row is inflated with a null parent and attachToRoot false, so it has no parent
        // layout params yet and the caller attaches it later.
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.preview_signing_file_item, null, false);
        // If the layout lacks either id, findViewById gives null and that field is null.
        return new PreviewSigningFileItemBinding(root, root.findViewById(R.id.PreviewSigningFileItemFilename), root.findViewById(R.id.PreviewSigningFileItemFilesize));
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }
}
