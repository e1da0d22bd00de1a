/*
 * Previews a file named by the "fileUrl" and "fileName" arguments. setupViews titles the toolbar
 * with the name and wires its navigation icon to ClickListener 2. It shows the loading view and
 * hides the content view, then launches UrlReachabilityLauncher with the URL in the lifecycle's
 * coroutine scope. That scope is fetched or created once per lifecycle.
 */
package md.egov.elrivia.fragments;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import android.os.BaseBundle;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;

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

import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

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
    public final Function3 getBindingInflater() {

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
        BaseBundle args = getArguments();
        String fileUrl = args != null ? args.getString("fileUrl") : null;
        args = getArguments();
        String fileName = args != null ? args.getString("fileName") : null;
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).toolbar.setTitle(fileName);
        FragmentPdfSignaturePreviewBinding binding = (FragmentPdfSignaturePreviewBinding) this.getBinding();
        binding.toolbar.setNavigationOnClickListener(new ClickListener(2, this));
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).loadingView.setVisibility(View.VISIBLE);
        ((FragmentPdfSignaturePreviewBinding) this.getBinding()).contentView.setVisibility(View.GONE);

        // Get or lazily create the coroutine scope bound to this fragment's lifecycle
        Lifecycle lifecycle = getLifecycle();
        LifecycleCoroutineScopeImpl scope;
        outer:
        while (true) {
            // The lifecycle keeps its scope in an AtomicReference, so an existing scope is reused
            // instead of being created again.
            AtomicReference scopeRef = lifecycle.getInternalScopeRef();
            scope = (LifecycleCoroutineScopeImpl) scopeRef.get();
            if (scope != null) {
                break;
            }
            // The SupervisorJob keeps one failing child from cancelling the others, and the
            // immediate main dispatcher runs code without re-dispatching when already on the main
            // thread.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            CoroutineContext context = job.plus(Dispatchers.getMain().getImmediate());
            scope = new LifecycleCoroutineScopeImpl(lifecycle, context);
            do {
                // compareAndSet makes concurrent callers agree on a single scope. If another
                // caller sets it first, the inner loop ends and the outer loop reads the winner's
                // scope. register ties the new scope to the lifecycle so it is cancelled on
                // destroy.
                if (scopeRef.compareAndSet(null, scope)) {
                    scope.register();
                    break outer;
                }
            } while (scopeRef.get() == null);
        }
        // The scope follows the fragment's lifecycle rather than its view's, so the launched work
        // can outlive the view until the fragment itself is destroyed.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new UrlReachabilityLauncher(fileUrl, this, null));
    }
}
