package md.egov.elrivia.fragments;

import G5.BindingInflater;
import G5.Function1;

import R5.BuildersKt;
import R5.Dispatchers;
import R5.ScopeJob;

import W5.DispatcherHolder;

import Y5.CoroutineDispatcher;

import x5.CoroutineContext;

import w2.CoroutineContextKt;

import android.os.BaseBundle;

import androidx.lifecycle.C_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.u_2;

import app.handlers.ClickListener;

import e6.FragmentPdfSignaturePreviewBinding;

import app.signing.ui.BaseBindingFragment;
import app.signing.ui.ButtonAction;
import app.signing.ui.FragmentValueProvider;
import app.signing.ui.PdfPreviewBindingInflater;
import app.signing.ui.ProviderFactory;
import app.signing.ui.UrlReachabilityLauncher;

import app.auth.DefaultScopedViewModel;
import app.auth.ScopedViewModel;

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

/**
 * Previews a PDF given by URL. It shows a loading view until the content is ready.
 */
public final class PDFSignaturePreviewFragment extends BaseBindingFragment<DefaultScopedViewModel, FragmentPdfSignaturePreviewBinding> {


    public final PdfPreviewBindingInflater bindingInflater;
    public final Object viewModelLazy;
    public final ButtonAction callbacks;

    public PDFSignaturePreviewFragment() {
        this.bindingInflater = PdfPreviewBindingInflater.INSTANCE;
        this.viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new ProviderFactory(this, new FragmentValueProvider(this, 2), 6));
        this.callbacks = ButtonAction.PDF_PREVIEW;
    }

    @Override
    public final BindingInflater getBindingInflater() {

        return this.bindingInflater;
    }

    @Override
    public final Function1 getCallbacks() {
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

        // Get or lazily create the coroutine scope bound to this fragment's lifecycle
        C_2 lifecycle = this.mLifecycleRegistry;
        LifecycleCoroutineScopeImpl scope;
        // Reuses the shared scope when one exists. Otherwise it builds one and tries to publish
        // it. The do-while retries only while the slot is still empty. If another thread published
        // first, the outer loop rereads and uses that scope.
        outer:
        while (true) {
            AtomicReference scopeRef = lifecycle.a;
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            ScopeJob job = new ScopeJob(null);
            CoroutineDispatcher defaultDispatcher = Dispatchers.defaultDispatcher;
            // The scope combines its own job with the immediate main dispatcher.
            CoroutineContext context = CoroutineContextKt.plus(job, DispatcherHolder.main.immediate);
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                if (scopeRef.compareAndSet(null, scope)) {
                    CoroutineDispatcher registerDispatcher = Dispatchers.defaultDispatcher;
                    // Only the thread whose compareAndSet succeeds launches this registration, so
                    // it runs once per scope.
                    BuildersKt.launch(scope, DispatcherHolder.main.immediate, 0, new u_2(scope, null), 2);
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // The reachability check runs in the scope bound to this fragment's lifecycle.
        BuildersKt.launch(scope, null, 0, new UrlReachabilityLauncher(fileUrl, this, null), 3);
    }
}
