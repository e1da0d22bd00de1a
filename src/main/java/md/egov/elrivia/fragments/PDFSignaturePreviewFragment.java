package md.egov.elrivia.fragments;

import G5.q_2;
import G5.l_2;

import R5.BuildersKt;

import android.os.BaseBundle;

import app.handlers.ClickListener;

import md.egov.elrivia.databinding.FragmentPdfSignaturePreviewBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.PdfPreviewBindingInflater;
import app.signing.ui.ProviderFactory;
import app.signing.ui.UrlReachabilityLauncher;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

import t5.Lazy;
import t5.LazyThreadSafetyMode;

import v2.LazyKt;

/**
 * Previews a PDF given by URL. It shows a loading view until the content is ready.
 */
public final class PDFSignaturePreviewFragment extends BaseBindingFragment<DefaultScopedViewModel, FragmentPdfSignaturePreviewBinding> {


    public final PdfPreviewBindingInflater bindingInflater;
    public final Object viewModelLazy;
    public final ButtonAction callbacks;

    public PDFSignaturePreviewFragment() {
        this.bindingInflater = PdfPreviewBindingInflater.inflater;
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, new FragmentValueProvider(this, 2), 6));
        this.callbacks = ButtonAction.ACTION_4;
    }

    @Override
    public final q_2 getBindingInflater() {

        return this.bindingInflater;
    }

    @Override
    public final l_2 getCallbacks() {
        return callbacks;
    }

    @Override
    public final ScopedViewModel getViewModel() {

        return (DefaultScopedViewModel) ((Lazy) this.viewModelLazy).getValue();
    }

    @Override
    public final void setupViews() {
        BaseBundle args = this.mArguments;
        // Both values are null when no arguments are set. A null title passes straight to the
        // toolbar.
        String fileUrl = args != null ? args.getString("fileUrl") : null;
        args = this.mArguments;
        String fileName = args != null ? args.getString("fileName") : null;
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).toolbar.setTitle(fileName);
        FragmentPdfSignaturePreviewBinding binding = (FragmentPdfSignaturePreviewBinding) this.getBinding();
        binding.toolbar.setNavigationOnClickListener(new ClickListener(2, this));
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).loadingView.setVisibility(0);
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).contentView.setVisibility(8);

        androidx.lifecycle.LifecycleCoroutineScope scope = androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this);
        // The reachability check runs in the scope bound to this fragment's lifecycle.
        BuildersKt.launch(scope, null, 0, (s, c) -> new UrlReachabilityLauncher(this).invoke(fileUrl, (kotlin.coroutines.Continuation) c), 3);
    }
}
