/*
 * Lazy factory behind the fragments' view model properties. Each instance stores a provider
 * object, an owner fragment and a case number. invoke resolves one view model through Koin's
 * resolveViewModel, using the Kotlin class, a ViewModelStore, default CreationExtras and the
 * owner's Koin scope. The store decides sharing: StatusViewModel, SignatureViewModel,
 * ServiceViewModel and DefaultScopedViewModel always come from the host activity, while
 * AuthenticationViewModel, BiometricViewModel, SignRequestViewModel, RegistrationViewModel and
 * KeyStateViewModel come from a fragment's own store. Any type outside 0 to 18 instead drives an
 * HTTP/2 frame read loop and reports the outcome to the connection.
 */
package app.signing.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import java.io.IOException;

import kotlin.jvm.internal.Reflection;

import app.auth.AuthenticationViewModel;
import app.auth.BiometricViewModel;
import app.auth.DefaultScopedViewModel;
import app.auth.KeyStateViewModel;
import app.auth.RegistrationViewModel;
import app.auth.ServiceViewModel;
import app.auth.SignRequestViewModel;
import app.auth.SignatureViewModel;
import app.auth.StatusViewModel;
import md.egov.elrivia.fragments.AuthenticationDialogFragment;
import md.egov.elrivia.fragments.FragmentAbout;
import md.egov.elrivia.fragments.FragmentScanningQR;
import md.egov.elrivia.fragments.HomeFragment;
import md.egov.elrivia.fragments.PDFSignaturePreviewFragment;
import md.egov.elrivia.fragments.PinFragment;
import md.egov.elrivia.fragments.PreviewFilesSigningFragment;
import md.egov.elrivia.fragments.RegisterDeviceFragment;
import md.egov.elrivia.fragments.RegisterErrorFragment;
import md.egov.elrivia.fragments.RegisterFinalFragment;
import md.egov.elrivia.fragments.RegisterInputDataFragment;
import md.egov.elrivia.fragments.SettingsFragment;
import md.egov.elrivia.fragments.SignatureDialogFragment;
import md.egov.elrivia.fragments.WebViewFragment;

import org.koin.android.ext.android.AndroidKoinScopeExtKt;
import org.koin.androidx.viewmodel.GetViewModelKt;
import org.koin.core.scope.Scope;
import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;


/**
 * Types 0 to 18 build view models through resolveViewModel from a class, a store, extras and a key. Type 19,
 * set only by the second constructor, runs a read loop instead. source must be the exact provider
 * class each case casts to, and owner the matching fragment.
 */
public final class ProviderFactory implements Function0 {
    /**
     * For cases 0 to 18 this is cast, case by case, to FragmentProvider, FragmentValueProvider,
     * HomeFragmentProvider, ActivityProvider, RegisterDeviceContextProvider or
     * SignatureDialogSupplier. Its fragment field is read directly, and its own invoke is never
     * called here. For the read loop it is the Http2Connection.
     */
    public final Object source;
    /**
     * Selects the branch in invoke; the first constructor accepts any value, and every value
     * outside 0 to 18 falls through to the read loop.
     */
    public final int type;
    /**
     * Supplies the Koin scope for cases 0 to 18 and the Http2Reader for the read loop.
     */
    public final Object owner;

    public ProviderFactory(BaseBindingFragment owner, Function0 source, int type) {
        this.type = type;
        this.owner = owner;
        this.source = source;
    }

    /**
     * Fixes type to 19, so invoke always takes the read loop for this pairing.
     */
    public ProviderFactory(Http2Connection source, Http2Reader owner) {
        this.type = 19;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (type) {
            // Cases that call requireActivity() take the store and extras from the host, so fragments on the
            // same host share that store. Cases that call getViewModelStore() on the fragment use the fragment's
            // own store. The key always comes from the owner fragment.
            case 0:
                // Cases 0 and 1 serve the same AuthenticationDialogFragment: status comes from the
                // shared host store and authentication from the fragment's own store.
                FragmentActivity host = ((FragmentProvider) source).fragment.requireActivity();
                ViewModelStore store = host.getViewModelStore();
                CreationExtras extras = host.getDefaultViewModelCreationExtras();
                Scope key = AndroidKoinScopeExtKt.getKoinScope((AuthenticationDialogFragment) owner);
                // The same class resolved in the same host store yields one instance. The
                // StatusViewModel from cases 0, 4, 7, 9, 10 and 17 is therefore shared by those
                // fragments while they sit on one activity.
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store, null, extras, null, key, null);
            case 1:
                // Cases 1, 5, 11, 13 and 14 use a fragment's own store. In each of them, the store
                // comes from the provider's fragment, while the extras and the scope come from the
                // owner.
                ViewModelStore store2 = ((FragmentProvider) source).fragment.getViewModelStore();
                Fragment context2 = (AuthenticationDialogFragment) owner;
                CreationExtras extras2 = context2.getDefaultViewModelCreationExtras();
                Scope key2 = AndroidKoinScopeExtKt.getKoinScope(context2);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(AuthenticationViewModel.class), store2, null, extras2, null, key2, null);
            case 2:
                // Each case that uses FragmentValueProvider casts its fragment to the concrete
                // screen the case belongs to before asking for the host.
                FragmentActivity host2 = ((FragmentAbout) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store3 = host2.getViewModelStore();
                CreationExtras extras3 = host2.getDefaultViewModelCreationExtras();
                Scope key3 = AndroidKoinScopeExtKt.getKoinScope((FragmentAbout) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DefaultScopedViewModel.class), store3, null, extras3, null, key3, null);
            case 3:
                FragmentActivity host3 = ((FragmentScanningQR) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store4 = host3.getViewModelStore();
                CreationExtras extras4 = host3.getDefaultViewModelCreationExtras();
                Scope key4 = AndroidKoinScopeExtKt.getKoinScope((FragmentScanningQR) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServiceViewModel.class), store4, null, extras4, null, key4, null);
            case 4:
                // Cases 4 and 5 serve HomeFragment: StatusViewModel is shared through the host,
                // and BiometricViewModel is private to the fragment.
                FragmentActivity host4 = ((HomeFragmentProvider) source).fragment.requireActivity();
                ViewModelStore store5 = host4.getViewModelStore();
                CreationExtras extras5 = host4.getDefaultViewModelCreationExtras();
                Scope key5 = AndroidKoinScopeExtKt.getKoinScope((HomeFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store5, null, extras5, null, key5, null);
            case 5:
                ViewModelStore store6 = ((HomeFragmentProvider) source).fragment.getViewModelStore();
                Fragment context6 = (HomeFragment) owner;
                CreationExtras extras6 = context6.getDefaultViewModelCreationExtras();
                Scope key6 = AndroidKoinScopeExtKt.getKoinScope(context6);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(BiometricViewModel.class), store6, null, extras6, null, key6, null);
            case 6:
                FragmentActivity host5 = ((PDFSignaturePreviewFragment) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store7 = host5.getViewModelStore();
                CreationExtras extras7 = host5.getDefaultViewModelCreationExtras();
                Scope key7 = AndroidKoinScopeExtKt.getKoinScope((PDFSignaturePreviewFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DefaultScopedViewModel.class), store7, null, extras7, null, key7, null);
            case 7:
                FragmentActivity host6 = ((PinFragment) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store8 = host6.getViewModelStore();
                CreationExtras extras8 = host6.getDefaultViewModelCreationExtras();
                Scope key8 = AndroidKoinScopeExtKt.getKoinScope((PinFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store8, null, extras8, null, key8, null);
            case 8:
                // Cases 8 and 9 differ only in the view model class; both read the host through
                // ActivityProvider and take the scope from PreviewFilesSigningFragment.
                FragmentActivity host7 = ((ActivityProvider) source).fragment.requireActivity();
                ViewModelStore store9 = host7.getViewModelStore();
                CreationExtras extras9 = host7.getDefaultViewModelCreationExtras();
                Scope key9 = AndroidKoinScopeExtKt.getKoinScope((PreviewFilesSigningFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SignatureViewModel.class), store9, null, extras9, null, key9, null);
            case 9:
                FragmentActivity host8 = ((ActivityProvider) source).fragment.requireActivity();
                ViewModelStore store10 = host8.getViewModelStore();
                CreationExtras extras10 = host8.getDefaultViewModelCreationExtras();
                Scope key10 = AndroidKoinScopeExtKt.getKoinScope((PreviewFilesSigningFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store10, null, extras10, null, key10, null);
            case 10:
                // Cases 10 and 11 pair the shared status of the register-device screen with a
                // SignRequestViewModel kept in the fragment's own store.
                FragmentActivity host9 = ((RegisterDeviceContextProvider) source).fragment.requireActivity();
                ViewModelStore store11 = host9.getViewModelStore();
                CreationExtras extras11 = host9.getDefaultViewModelCreationExtras();
                Scope key11 = AndroidKoinScopeExtKt.getKoinScope((RegisterDeviceFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store11, null, extras11, null, key11, null);
            case 11:
                ViewModelStore store12 = ((RegisterDeviceContextProvider) source).fragment.getViewModelStore();
                Fragment context12 = (RegisterDeviceFragment) owner;
                CreationExtras extras12 = context12.getDefaultViewModelCreationExtras();
                Scope key12 = AndroidKoinScopeExtKt.getKoinScope(context12);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SignRequestViewModel.class), store12, null, extras12, null, key12, null);
            case 12:
                FragmentActivity host10 = ((RegisterErrorFragment) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store13 = host10.getViewModelStore();
                CreationExtras extras13 = host10.getDefaultViewModelCreationExtras();
                Scope key13 = AndroidKoinScopeExtKt.getKoinScope((RegisterErrorFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DefaultScopedViewModel.class), store13, null, extras13, null, key13, null);
            case 13:
                // Cases 13 and 14 resolve RegistrationViewModel and KeyStateViewModel, each in its
                // own fragment's store, so the two registration screens do not share them.
                ViewModelStore store14 = ((RegisterFinalFragment) ((FragmentValueProvider) source).fragment).getViewModelStore();
                Fragment context14 = (RegisterFinalFragment) owner;
                CreationExtras extras14 = context14.getDefaultViewModelCreationExtras();
                Scope key14 = AndroidKoinScopeExtKt.getKoinScope(context14);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(RegistrationViewModel.class), store14, null, extras14, null, key14, null);
            case 14:
                ViewModelStore store15 = ((RegisterInputDataFragment) ((FragmentValueProvider) source).fragment).getViewModelStore();
                Fragment context15 = (RegisterInputDataFragment) owner;
                CreationExtras extras15 = context15.getDefaultViewModelCreationExtras();
                Scope key15 = AndroidKoinScopeExtKt.getKoinScope(context15);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(KeyStateViewModel.class), store15, null, extras15, null, key15, null);
            case 15:
                FragmentActivity host11 = ((SettingsFragment) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store16 = host11.getViewModelStore();
                CreationExtras extras16 = host11.getDefaultViewModelCreationExtras();
                Scope key16 = AndroidKoinScopeExtKt.getKoinScope((SettingsFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(DefaultScopedViewModel.class), store16, null, extras16, null, key16, null);
            case 16:
                // Cases 16 and 17 give SignatureDialogFragment the same host-level
                // SignatureViewModel that case 8 gives the file preview screen, plus the shared
                // status.
                FragmentActivity host12 = ((SignatureDialogSupplier) source).fragment.requireActivity();
                ViewModelStore store17 = host12.getViewModelStore();
                CreationExtras extras17 = host12.getDefaultViewModelCreationExtras();
                Scope key17 = AndroidKoinScopeExtKt.getKoinScope((SignatureDialogFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(SignatureViewModel.class), store17, null, extras17, null, key17, null);
            case 17:
                FragmentActivity host13 = ((SignatureDialogSupplier) source).fragment.requireActivity();
                ViewModelStore store18 = host13.getViewModelStore();
                CreationExtras extras18 = host13.getDefaultViewModelCreationExtras();
                Scope key18 = AndroidKoinScopeExtKt.getKoinScope((SignatureDialogFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(StatusViewModel.class), store18, null, extras18, null, key18, null);
            case 18:
                FragmentActivity host14 = ((WebViewFragment) ((FragmentValueProvider) source).fragment).requireActivity();
                ViewModelStore store19 = host14.getViewModelStore();
                CreationExtras extras19 = host14.getDefaultViewModelCreationExtras();
                Scope key19 = AndroidKoinScopeExtKt.getKoinScope((WebViewFragment) owner);
                return GetViewModelKt.resolveViewModel(Reflection.getOrCreateKotlinClass(ServiceViewModel.class), store19, null, extras19, null, key19, null);
            default:
                // This branch is reached for type 19 and for any other value outside 0 to 18;
                // source and owner must then be the connection and the reader, or these casts
                // fail.
                Http2Connection listener = (Http2Connection) source;
                Http2Reader reader = (Http2Reader) owner;
                // These four locals fix the close codes: PROTOCOL_ERROR for both codes on an I/O
                // failure, and NO_ERROR with CANCEL on a normal end.
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                ErrorCode errorCode2 = ErrorCode.CANCEL;
                ErrorCode b = ErrorCode.PROTOCOL_ERROR;
                ErrorCode i = ErrorCode.NO_ERROR;
                try {
                    // The first frame is read with the preface flag set. A false result means the
                    // stream ended before it; that is raised as an IOException and handled by the
                    // catch below.
                    if (!reader.nextFrame(true, (Http2Reader.Handler) (Object) this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }

                    // read frames until the stream ends
                    while (true) {
                        // Each pass reads one frame for the handler; the loop ends only when
                        // nextFrame returns false or throws.
                        if (!reader.nextFrame(false, (Http2Reader.Handler) (Object) this)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // An I/O failure closes the connection with PROTOCOL_ERROR as both codes and
                    // passes the exception along, then returns normally instead of propagating.
                    listener.close$okhttp(b, errorCode, e);
                    Util.closeQuietly(reader);
                    return Unit.INSTANCE;
                } catch (Throwable th) {
                    // Any other throwable closes the connection with INTERNAL_ERROR for both codes
                    // and no cause, and is rethrown after the reader is closed.
                    listener.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    Util.closeQuietly(reader);
                    throw th;
                }

                // Normal end of the stream is reported with codes NO_ERROR and CANCEL and no exception.
                listener.close$okhttp(i, errorCode2, null);
                // The reader is closed quietly on each of the three exit paths.
                Util.closeQuietly(reader);
                return Unit.INSTANCE;
        }
    }
}
