package md.egov.elrivia.network;

import D.Y_2;

import R5.v_2;

import i6.B_2;
import i6.E_2;

import java.nio.charset.Charset;

import md.egov.elrivia.network.models.ErrorResponse;

import v2.T6_2;
import v2.X_2;

/**
 * Two-argument block (arity 2) that passes a response through when d() is true and otherwise turns
 * it into a typed exception.
 */
public final class ServerErrorHandler extends z5.g_2 implements G5.p_2 {
    public final B_2 response;

    public ServerErrorHandler(B_2 response, x5.d_2 continuation) {
        super(2, continuation);
        this.response = response;
    }

    @Override
    public final x5.d_2 d(Object value, x5.d_2 continuation) {
        // Each invocation gets a fresh copy bound to the new continuation; only response is
        // carried over and value is ignored.
        return new ServerErrorHandler(this.response, continuation);
    }

    @Override
    public final Object k(Object scope, Object continuation) {
        // Builds a fresh copy for this call and runs its body at once.
        return ((ServerErrorHandler)this.d((v_2) scope, (x5.d_2) continuation)).n(t5.l_2.a);
    }

    @Override
    public final Object n(Object result) {
        try {
            y5.a_2 suspended = y5.a_2.COROUTINE_SUSPENDED;
            T6_2.b(result);
            String body = null;
            B_2 httpResponse = this.response;
            if (!httpResponse.d()) {
                E_2 responseBody = httpResponse.b0;
                if (responseBody != null) {
                    v6.h_2 source = responseBody.m();
                    String readString;
                    try {
                        i6.r_2 contentType = responseBody.d();
                        // Falls back to O5.a_2.a when there is no content type or it names no
                        // charset.
                        Charset resolved = contentType != null ? contentType.a(O5.a_2.a) : null;
                        if (resolved == null) {
                                resolved = O5.a_2.a;
                        }

                        Charset charset = resolved;
                        Charset sourceCharset = charset;
                        readString = source.D(j6.b_2.s(source, sourceCharset));
                    } catch (Throwable e) {
                        // The source is closed whether or not reading fails, and a read failure is
                        // rethrown only after the close.
                        try {
                            throw e;
                        } finally {
                            X_2.a(source, e);
                        }
                    }
                    X_2.a(source, null);
                    body = readString;
                }

                // A missing or empty error body still fails, but with no ErrorResponse attached
                // and nothing reported.
                if ((body == null) || ((CharSequence)body).length() == 0) {
                    throw (Throwable)(new ServerException((ErrorResponse)null));
                }

                com.google.gson.j gson = NetworkModule.getGson();
                Class<ErrorResponse> mClass = ErrorResponse.class;
                ErrorResponse errorResponse = (ErrorResponse) gson.b(mClass, body);

                // report the failure to Crashlytics before throwing
                Z3.b_2 crashlytics = (Z3.b_2) M3.g_2.c().b(Z3.b_2.class);
                // This fails before any status mapping if the Firebase component is not
                // registered.
                if (crashlytics == null) {
                    throw new NullPointerException("FirebaseCrashlytics component is not present.");
                }
                d4.s_2 core = crashlytics.a;
                core.o.a.a(new Y_2(core, "SERVER", "stage", 10));
                String failureName = errorResponse.getFailureReason().name();
                core.o.a.a(new Y_2(core, "ERROR_NAME", failureName, 10));
                int code = httpResponse.Y;
                String codeText = Integer.toString(code);
                e4.c_2 worker = core.o;
                worker.a.a(new Y_2(core, "ERROR_CODE", codeText, 10));
                ServerException serverException = new ServerException(errorResponse);
                // The ServerException is recorded here even when a different exception type is
                // thrown below.
                worker.a.a(new B.c_2(core, 24, serverException));
                // Status mapping: 400, 404 and 422 carry only the failure reason, 401 and 403
                // carry nothing, and every other code keeps the full ErrorResponse.
                switch(code) {
                    case 400:
                    case 404:
                    case 422:
                        throw (Throwable)(new MobiSignException(errorResponse.getFailureReason(), null));
                    case 401:
                    case 403:
                        throw (Throwable)(new UnauthorizedException());
                    default:
                        throw (Throwable)
                        (new ServerException((ErrorResponse)errorResponse));
                }
            } else {
                return httpResponse;
            }
        } catch (Throwable throwable) {
            // Checked exceptions leave this method unwrapped and undeclared.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
