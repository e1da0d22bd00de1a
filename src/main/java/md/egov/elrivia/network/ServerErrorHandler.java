/*
 * Checks an OkHttp response as a coroutine block. A successful response comes back unchanged. For
 * a failed one, the body is read and parsed with the shared Gson into an ErrorResponse, the
 * failure is recorded in Crashlytics, and an exception chosen by status code is thrown. All work
 * happens in one pass of invokeSuspend with no suspension point; create and invoke only build a
 * fresh instance bound to the same response.
 */
package md.egov.elrivia.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import md.egov.elrivia.network.models.ErrorResponse;

import okhttp3.Response;
import okhttp3.ResponseBody;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import java.net.HttpURLConnection;

/**
 * Two-argument block (arity 2) that passes a response through when isSuccessful() and otherwise turns
 * it into a typed exception.
 */
public final class ServerErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Response response;

    /**
     * The response is kept in a field so that create can copy it into each new instance.
     */
    public ServerErrorHandler(Response response, Continuation<Object> continuation) {
        super(2, continuation);
        this.response = response;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ServerErrorHandler(this.response, continuation);
    }

    /**
     * The first argument must be a CoroutineScope or the cast throws. Starting with Unit means
     * throwOnFailure in invokeSuspend finds no failure.
     */
    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ServerErrorHandler)this.create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // If the block was resumed with a failed Result, that exception is rethrown here
            // before the response is touched.
            ResultKt.throwOnFailure(result);
            String body = null;
            Response httpResponse = this.response;
            if (!httpResponse.isSuccessful()) {
                ResponseBody responseBody = httpResponse.body();
                if (responseBody != null) {
                    // string() consumes the body stream, so it is read only on the failure path; a
                    // successful response reaches the caller with its body unread.
                    body = responseBody.string();
                }

                // A null or empty body throws a ServerException with no ErrorResponse, before Gson
                // or Crashlytics are used.
                if ((body == null) || ((CharSequence)body).length() == 0) {
                    throw (Throwable)(new ServerException((ErrorResponse)null));
                }

                // Malformed JSON makes fromJson throw, and that parse exception leaves the block
                // in place of a ServerException.
                Gson gson = NetworkModule.getGson();
                Class<ErrorResponse> mClass = ErrorResponse.class;
                ErrorResponse errorResponse = (ErrorResponse) gson.fromJson(body, mClass);
                // A body that parses to nothing, or names no failure reason, fails as an empty one does.
                if (errorResponse == null || errorResponse.getFailureReason() == null) {
                    throw (Throwable)(new ServerException(errorResponse));
                }

                // report the failure to Crashlytics before throwing
                FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
                // The custom keys are set before recordException so that the recorded report
                // carries them.
                crashlytics.setCustomKey("SERVER", "stage");
                String failureName = errorResponse.getFailureReason().name();
                crashlytics.setCustomKey("ERROR_NAME", failureName);
                int code = httpResponse.code();
                String codeText = Integer.toString(code);
                crashlytics.setCustomKey("ERROR_CODE", codeText);
                // The recorded exception is a separate instance from the one thrown, and for 400,
                // 404, 422, 401 and 403 it is of a different type.
                ServerException serverException = new ServerException(errorResponse);
                crashlytics.recordException(serverException);
                // Status mapping: 400, 404 and 422 carry the failure reason and its message, 401 and 403
                // carry nothing, and every other code keeps the full ErrorResponse.
                switch(code) {
                    case HttpURLConnection.HTTP_BAD_REQUEST:
                    case HttpURLConnection.HTTP_NOT_FOUND:
                    case 422:
                        throw (Throwable)(new MobiSignException(errorResponse.getFailureReason(), errorResponse.getMessage()));
                    case HttpURLConnection.HTTP_UNAUTHORIZED:
                    case HttpURLConnection.HTTP_FORBIDDEN:
                        throw (Throwable)(new UnauthorizedException());
                    default:
                        throw (Throwable)
                        (new ServerException((ErrorResponse)errorResponse));
                }
            } else {
                return httpResponse;
            }
        } catch (Throwable throwable) {
            // The deliberate throws above also land here and pass through unchanged, together with
            // checked ones such as an IOException from string().
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
