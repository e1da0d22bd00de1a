/*
 * Click handler for one entry of a signature file list. It marks the entry's hash as checked,
 * refreshes the fragment's document list, and when the entry has a non-empty file URL, navigates
 * from the preview fragment to the file display screen with the file name and URL as arguments.
 */
package app.elrivia.util;

import android.view.View;
import android.widget.BaseAdapter;
import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import md.egov.elrivia.R;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import md.egov.elrivia.network.models.SignatureHashToBeChecked;

public final class SignatureCheckClickListener implements View.OnClickListener {
    public final SignatureFilesAdapter owner;
    public final SignatureHashToBeChecked signatureHash;

    public SignatureCheckClickListener(SignatureFilesAdapter signatureFilesAdapter, SignatureHashToBeChecked signatureHashToBeChecked) {
        this.owner = signatureFilesAdapter;
        this.signatureHash = signatureHashToBeChecked;
    }

    @Override
    public final void onClick(View view) {
        SignatureFilesAdapter signatureFilesAdapter = this.owner;
        Intrinsics.checkNotNullParameter(signatureFilesAdapter, "this$0");
        SignatureHashToBeChecked signatureHashToBeChecked = this.signatureHash;
        PreviewFilesSigningFragment previewFilesSigningFragment = signatureFilesAdapter.fragment;
        // Throws NullPointerException at once if the adapter has no fragment.
        previewFilesSigningFragment.getClass();
        // Set before the list refresh so the redrawn row already shows the checked state.
        signatureHashToBeChecked.setChecked(Boolean.TRUE);
        BaseAdapter baseAdapter = previewFilesSigningFragment.documentAdapter;
        if (baseAdapter == null) {
            // documentAdapter must be initialised before any click; otherwise this throws instead
            // of refreshing.
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        baseAdapter.notifyDataSetChanged();
        String fileUrl = signatureHashToBeChecked.getFileUrl();
        // A null file URL throws here, while an empty one only skips navigation.
        Intrinsics.checkNotNull(fileUrl);
        if (fileUrl.length() > 0) {
            NavController navigator = NavHostFragment.findNavController(previewFilesSigningFragment);
            Pair[] arguments = new Pair[2];
            String fileName = signatureHashToBeChecked.getFileName();
            arguments[0] = new Pair("fileName", fileName);
            String fileUrl2 = signatureHashToBeChecked.getFileUrl();
            arguments[1] = new Pair("fileUrl", fileUrl2);
            // The bundle carries the keys "fileName" and "fileUrl", which the destination reads;
            // no navigation options are passed.
            navigator.navigate(R.id.action_previewFilesSigningFragment_to_fileDisplayFragment, BundleKt.bundleOf(arguments), null);
        }
    }
}
