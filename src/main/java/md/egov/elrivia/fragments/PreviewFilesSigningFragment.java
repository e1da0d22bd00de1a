/*
 * Builds the list of files awaiting signature from the shared SignatureViewModel's hashList and
 * reads the request details passed in the fragment arguments. setupViews copies each hash entry
 * that has a file name into listOfDocuments as an unchecked SignatureHashToBeChecked row, and
 * counts the nameless entries instead. A SignatureHash argument, if present, is appended to
 * hashList and counted as well. The count sets the visibility and text of countView, and the
 * toolbar, next button and back press get their handlers last.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import H5.i;

import android.content.Context;
import android.os.BaseBundle;
import android.view.View;
import android.widget.ListView;

import app.signing.ui.ActionClickListener;
import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ListFilesBindingInflater;
import app.signing.ui.ActivityProvider;
import app.signing.ui.ProviderFactory;
import app.signing.ui.SigningBackPressedCallback;
import app.signing.ui.SigningResultHandler;

import databinding.ListFilesBinding;

import widgets.ProgressDialog;

import app.elrivia.util.SignatureFilesAdapter;

import java.util.ArrayList;

import md.egov.elrivia.R;
import md.egov.elrivia.network.models.SignatureHashResponseModel;
import md.egov.elrivia.network.models.SignatureHashToBeChecked;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import app.auth.ScopedViewModel;
import app.auth.SignatureViewModel;

public final class PreviewFilesSigningFragment extends BaseBindingFragment<SignatureViewModel, ListFilesBinding> {
    /**
     * Lazily created SignatureViewModel, returned by getViewModel; its hashList is both read and
     * extended by setupViews.
     */
    public final Object previewViewModel;
    public String requestId;
    /**
     * Rows for the adapter, in hashList order; only entries with a non-empty file name end up
     * here.
     */
    public ArrayList listOfDocuments;
    public ProgressDialog progressDialog;
    public String signatureHash;
    public boolean fromQr;
    public final Object secondaryViewModel;
    /**
     * Created only when listOfDocuments has at least one row, so it stays null for an empty list.
     */
    public SignatureFilesAdapter documentAdapter;
    public ListView listView;
    public final ListFilesBindingInflater stateKey;
    public final SigningResultHandler viewModelFactory;

    public PreviewFilesSigningFragment() {
        ActivityProvider ownerProducer = new ActivityProvider(this, 0);
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.NONE;
        // LazyThreadSafetyMode.NONE creates the view model on first getValue without locking, so
        // it should only be read from one thread.
        this.previewViewModel = LazyKt.lazy(mode, new ProviderFactory(this, ownerProducer, 8));

        ActivityProvider ownerProducer2 = new ActivityProvider(this, 1);
        this.secondaryViewModel = LazyKt.lazy(mode, new ProviderFactory(this, ownerProducer2, 9));

        this.stateKey = ListFilesBindingInflater.inflater;
        this.viewModelFactory = new SigningResultHandler(this, 2);
    }

    @Override
    public final Function3 getBindingInflater() {
        return stateKey;
    }

    @Override
    public final Function1 getCallbacks() {
        return viewModelFactory;
    }

    @Override
    public final ScopedViewModel getViewModel() {
        return (SignatureViewModel) ((Lazy) previewViewModel).getValue();
    }

    @Override
    public final void setupViews() {
        progressDialog = new ProgressDialog(23, false);
        listView = ((ListFilesBinding) getBinding()).listView;
        // A new list on every call keeps rows from an earlier setupViews run from being shown
        // twice.
        listOfDocuments = new ArrayList();
        // c counts hashes with no row. For example, a hashList of four entries with one nameless
        // gives three rows and c = 1.
        int c = 0;
        ArrayList<SignatureHashResponseModel> location = (ArrayList<SignatureHashResponseModel>) ((SignatureViewModel) ((Lazy) previewViewModel).getValue()).hashList;
        for (SignatureHashResponseModel item : location) {
            // A null or empty file name cannot be shown, so the entry is counted and skipped.
            if (item.getFileName() == null || item.getFileName().equals("")) {
                ++c;
                continue;
            }
            // Every row starts unchecked.
            Boolean value = false;
            SignatureHashToBeChecked hashToBeChecked = new SignatureHashToBeChecked(
                    value,
                    item.getId(),
                    item.getHash(),
                    item.getFileName(),
                    item.getFileSize(),
                    item.getFileMediaType(),
                    item.getFileUrl());
            ArrayList tt = listOfDocuments;
            if (tt == null) {
                i.j("listOfDocuments");
                throw null;
            }
            tt.add(hashToBeChecked);
        }

        BaseBundle signHashArray = getArguments();
        // RequestId is read from the arguments; a missing bundle yields null here.
        String string = signHashArray != null ? signHashArray.getString("RequestId") : null;
        i.b(string);
        requestId = string;

        fromQr = false;
        BaseBundle bundle = getArguments();
        if (bundle != null) {
            // fromQR defaults to false, so it is set only when the argument is present and true.
            if (bundle.getBoolean("fromQR", false)) {
                fromQr = true;
            }
        }

        BaseBundle bundle2 = getArguments();
        signatureHash = bundle2 != null ? bundle2.getString("SignatureHash") : null;
        BaseBundle bundle3 = getArguments();
        // SignatureHashId may be null; it only becomes the id of the appended hash model.
        String string2 = bundle3 != null ? bundle3.getString("SignatureHashId") : null;

        if (signatureHash != null) {
            // Built with an id and a hash and no file fields. It is appended after the row loop,
            // so it never becomes a row in this pass.
            SignatureHashResponseModel hashResponse = new SignatureHashResponseModel(
                    string2,
                    signatureHash,
                    null,
                    null,
                    null,
                    null
            );
            ((SignatureViewModel) ((Lazy) previewViewModel).getValue())
                    .hashList.add(hashResponse);
            // The argument's entry is counted with the unnamed ones: two of them plus a
            // SignatureHash argument show 3.
            c++;
        }

        ((ListFilesBinding) getBinding()).countView.setVisibility(c == 0 ? View.GONE : View.VISIBLE);
        ListFilesBinding binding = (ListFilesBinding) getBinding();
        // files_found receives the count as text, for example "3".
        String charSequence = getResources().getString(R.string.files_found, String.valueOf(c));
        binding.countView.setText(charSequence);

        // With no rows, no adapter is set and the list stays empty.
        if (listOfDocuments != null && !listOfDocuments.isEmpty()) {
            Context context = requireContext();
            SignatureFilesAdapter adapter = new SignatureFilesAdapter(context, listOfDocuments, this);
            documentAdapter = adapter;
            ListView lv = listView;
            if (lv == null) {
                i.j("listView");
                throw null;
            }
            lv.setAdapter(adapter);
        }

        ActionClickListener navClick = new ActionClickListener(this, 0);
        ((ListFilesBinding) getBinding()).toolbar.setNavigationOnClickListener(navClick);

        ActionClickListener nextClick = new ActionClickListener(this, 1);
        ((ListFilesBinding) getBinding()).nextButton.setOnClickListener(nextClick);

        // Registering against the view lifecycle owner removes the callback when the view is
        // destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new SigningBackPressedCallback(5, this, false));
    }
}
