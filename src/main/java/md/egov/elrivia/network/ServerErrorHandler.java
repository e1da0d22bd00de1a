package md.egov.elrivia.network;

import R5.v_2;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import md.egov.elrivia.network.models.ErrorResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;

import v2.T6_2;

/**
 * Two-argument block (arity 2) that passes a response through when isSuccessful() and otherwise turns
 * it into a typed exception.
 */
public final class ServerErrorHandler extends z5.g_2 implements G5.p_2 {
    public final Response response;

    public ServerErrorHandler(Response response, x5.d_2 continuation) {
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
            Response httpResponse = this.response;
            if (!httpResponse.isSuccessful()) {
                ResponseBody responseBody = httpResponse.body();
                if (responseBody != null) {
                    body = responseBody.string();
                }

                // A missing or empty error body still fails, but with no ErrorResponse attached
                // and nothing reported.
                if ((body == null) || ((CharSequence)body).length() == 0) {
                    throw (Throwable)(new ServerException((ErrorResponse)null));
                }

                com.google.gson.Gson gson = NetworkModule.getGson();
                Class<ErrorResponse> mClass = ErrorResponse.class;
                ErrorResponse errorResponse = (ErrorResponse) gson.fromJson(body, mClass);
                // A body that parses to nothing, or names no failure reason, fails as an empty one does.
                if (errorResponse == null || errorResponse.getFailureReason() == null) {
                    throw (Throwable)(new ServerException(errorResponse));
                }

                // report the failure to Crashlytics before throwing
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                crashlytics.setCustomKey("SERVER", "stage");
                String failureName = errorResponse.getFailureReason().name();
                crashlytics.setCustomKey("ERROR_NAME", failureName);
                int code = httpResponse.code();
                String codeText = Integer.toString(code);
                crashlytics.setCustomKey("ERROR_CODE", codeText);
                ServerException serverException = new ServerException(errorResponse);
                // The ServerException is recorded here even when a different exception type is
                // thrown below.
                crashlytics.recordException(serverException);
                // Status mapping: 400, 404 and 422 carry the failure reason and its message, 401 and 403
                // carry nothing, and every other code keeps the full ErrorResponse.
                switch(code) {
                    case 400:
                    case 404:
                    case 422:
                        throw (Throwable)(new MobiSignException(errorResponse.getFailureReason(), errorResponse.getMessage()));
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
