package app.signing.ui;

import androidx.lifecycle.j0_2;

import java.io.IOException;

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

import okhttp3.internal.Util;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;
import okhttp3.internal.http2.Http2Reader;

import v2.R4;
import v2.h0_2;

/**
 * Types 0 to 18 build view models through R4.a from a class, a store, extras and a key. Type 19,
 * set only by the second constructor, runs a read loop instead. source must be the exact provider
 * class each case casts to, and owner the matching fragment.
 */
public final class ProviderFactory implements G5.a_2 {
    public final Object source;
    public final int type;
    public final Object owner;

    public ProviderFactory(BaseBindingFragment owner, G5.a_2 source, int type) {
        this.type = type;
        this.owner = owner;
        this.source = source;
    }

    public ProviderFactory(Http2Connection source, Http2Reader owner) {
        this.type = 19;
        this.source = source;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch (type) {
            // Cases that call L() take the store and extras from the host, so fragments on the
            // same host share that store. Cases that call d() on the fragment use the fragment's
            // own store. The key always comes from the owner fragment.
            case 0:
                h.g_2 host = ((FragmentProvider) source).fragment.L();
                j0_2 store = host.d();
                N0.d_2 extras = host.a();
                S6.a_2 key = h0_2.a((AuthenticationDialogFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store, extras, key);
            // Pairs such as 0/1, 4/5, 8/9, 10/11 and 16/17 share one source but resolve different
            // view model classes.
            case 1:
                j0_2 store2 = ((FragmentProvider) source).fragment.d();
                J0.x_2 context2 = (AuthenticationDialogFragment) owner;
                N0.d_2 extras2 = context2.a();
                S6.a_2 key2 = h0_2.a(context2);
                return R4.a(H5.q_2.a(AuthenticationViewModel.class), store2, extras2, key2);
            case 2:
                h.g_2 host2 = ((FragmentAbout) ((FragmentValueProvider) source).fragment).L();
                j0_2 store3 = host2.d();
                N0.d_2 extras3 = host2.a();
                S6.a_2 key3 = h0_2.a((FragmentAbout) owner);
                return R4.a(H5.q_2.a(DefaultScopedViewModel.class), store3, extras3, key3);
            case 3:
                h.g_2 host3 = ((FragmentScanningQR) ((FragmentValueProvider) source).fragment).L();
                j0_2 store4 = host3.d();
                N0.d_2 extras4 = host3.a();
                S6.a_2 key4 = h0_2.a((FragmentScanningQR) owner);
                return R4.a(H5.q_2.a(ServiceViewModel.class), store4, extras4, key4);
            case 4:
                h.g_2 host4 = ((HomeFragmentProvider) source).fragment.L();
                j0_2 store5 = host4.d();
                N0.d_2 extras5 = host4.a();
                S6.a_2 key5 = h0_2.a((HomeFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store5, extras5, key5);
            case 5:
                j0_2 store6 = ((HomeFragmentProvider) source).fragment.d();
                J0.x_2 context6 = (HomeFragment) owner;
                N0.d_2 extras6 = context6.a();
                S6.a_2 key6 = h0_2.a(context6);
                return R4.a(H5.q_2.a(BiometricViewModel.class), store6, extras6, key6);
            case 6:
                h.g_2 host5 = ((PDFSignaturePreviewFragment) ((FragmentValueProvider) source).fragment).L();
                j0_2 store7 = host5.d();
                N0.d_2 extras7 = host5.a();
                S6.a_2 key7 = h0_2.a((PDFSignaturePreviewFragment) owner);
                return R4.a(H5.q_2.a(DefaultScopedViewModel.class), store7, extras7, key7);
            case 7:
                h.g_2 host6 = ((PinFragment) ((FragmentValueProvider) source).fragment).L();
                j0_2 store8 = host6.d();
                N0.d_2 extras8 = host6.a();
                S6.a_2 key8 = h0_2.a((PinFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store8, extras8, key8);
            case 8:
                h.g_2 host7 = ((ActivityProvider) source).fragment.L();
                j0_2 store9 = host7.d();
                N0.d_2 extras9 = host7.a();
                S6.a_2 key9 = h0_2.a((PreviewFilesSigningFragment) owner);
                return R4.a(H5.q_2.a(SignatureViewModel.class), store9, extras9, key9);
            case 9:
                h.g_2 host8 = ((ActivityProvider) source).fragment.L();
                j0_2 store10 = host8.d();
                N0.d_2 extras10 = host8.a();
                S6.a_2 key10 = h0_2.a((PreviewFilesSigningFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store10, extras10, key10);
            case 10:
                h.g_2 host9 = ((RegisterDeviceContextProvider) source).fragment.L();
                j0_2 store11 = host9.d();
                N0.d_2 extras11 = host9.a();
                S6.a_2 key11 = h0_2.a((RegisterDeviceFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store11, extras11, key11);
            case 11:
                j0_2 store12 = ((RegisterDeviceContextProvider) source).fragment.d();
                J0.x_2 context12 = (RegisterDeviceFragment) owner;
                N0.d_2 extras12 = context12.a();
                S6.a_2 key12 = h0_2.a(context12);
                return R4.a(H5.q_2.a(SignRequestViewModel.class), store12, extras12, key12);
            case 12:
                h.g_2 host10 = ((RegisterErrorFragment) ((FragmentValueProvider) source).fragment).L();
                j0_2 store13 = host10.d();
                N0.d_2 extras13 = host10.a();
                S6.a_2 key13 = h0_2.a((RegisterErrorFragment) owner);
                return R4.a(H5.q_2.a(DefaultScopedViewModel.class), store13, extras13, key13);
            case 13:
                j0_2 store14 = ((RegisterFinalFragment) ((FragmentValueProvider) source).fragment).d();
                J0.x_2 context14 = (RegisterFinalFragment) owner;
                N0.d_2 extras14 = context14.a();
                S6.a_2 key14 = h0_2.a(context14);
                return R4.a(H5.q_2.a(RegistrationViewModel.class), store14, extras14, key14);
            case 14:
                j0_2 store15 = ((RegisterInputDataFragment) ((FragmentValueProvider) source).fragment).d();
                J0.x_2 context15 = (RegisterInputDataFragment) owner;
                N0.d_2 extras15 = context15.a();
                S6.a_2 key15 = h0_2.a(context15);
                return R4.a(H5.q_2.a(KeyStateViewModel.class), store15, extras15, key15);
            case 15:
                h.g_2 host11 = ((SettingsFragment) ((FragmentValueProvider) source).fragment).L();
                j0_2 store16 = host11.d();
                N0.d_2 extras16 = host11.a();
                S6.a_2 key16 = h0_2.a((SettingsFragment) owner);
                return R4.a(H5.q_2.a(DefaultScopedViewModel.class), store16, extras16, key16);
            case 16:
                h.g_2 host12 = ((SignatureDialogSupplier) source).fragment.L();
                j0_2 store17 = host12.d();
                N0.d_2 extras17 = host12.a();
                S6.a_2 key17 = h0_2.a((SignatureDialogFragment) owner);
                return R4.a(H5.q_2.a(SignatureViewModel.class), store17, extras17, key17);
            case 17:
                h.g_2 host13 = ((SignatureDialogSupplier) source).fragment.L();
                j0_2 store18 = host13.d();
                N0.d_2 extras18 = host13.a();
                S6.a_2 key18 = h0_2.a((SignatureDialogFragment) owner);
                return R4.a(H5.q_2.a(StatusViewModel.class), store18, extras18, key18);
            case 18:
                h.g_2 host14 = ((WebViewFragment) ((FragmentValueProvider) source).fragment).L();
                j0_2 store19 = host14.d();
                N0.d_2 extras19 = host14.a();
                S6.a_2 key19 = h0_2.a((WebViewFragment) owner);
                return R4.a(H5.q_2.a(ServiceViewModel.class), store19, extras19, key19);
            // Any type outside 0 to 18 lands here, not only 19. The casts then fail unless the
            // second constructor was used.
            default:
                Http2Connection listener = (Http2Connection) source;
                Http2Reader reader = (Http2Reader) owner;
                ErrorCode errorCode = ErrorCode.PROTOCOL_ERROR;
                ErrorCode errorCode2 = ErrorCode.CANCEL;
                ErrorCode b = ErrorCode.PROTOCOL_ERROR;
                ErrorCode i = ErrorCode.NO_ERROR;
                try {
                    // The first read passes true. A false result is turned into an IOException, so
                    // it takes the same path as a failed read.
                    if (!reader.nextFrame(true, (Http2Reader.Handler) (Object) this)) {
                        throw new IOException("Required SETTINGS preface not received");
                    }

                    // read frames until the stream ends
                    while (true) {
                        if (!reader.nextFrame(false, (Http2Reader.Handler) (Object) this)) {
                            break;
                        }
                    }
                } catch (IOException e) {
                    // An IOException is reported with the exception and then swallowed; the method
                    // returns normally.
                    listener.close$okhttp(b, errorCode, e);
                    Util.closeQuietly(reader);
                    return t5.l_2.a;
                } catch (Throwable th) {
                    // Any other Throwable is reported without it and rethrown. The reader is
                    // closed on all three paths.
                    listener.close$okhttp(ErrorCode.INTERNAL_ERROR, ErrorCode.INTERNAL_ERROR, null);
                    Util.closeQuietly(reader);
                    throw th;
                }

                // Normal end of the stream is reported with codes 1 and 9 and no exception.
                listener.close$okhttp(i, errorCode2, null);
                Util.closeQuietly(reader);
                return t5.l_2.a;
        }
    }
}
