package md.egov.elrivia.network;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.CallServerInterceptor;
import java.net.HttpURLConnection;

/**
 * The mode picks the behaviour. 0 rewrites 204 replies and hands the others to ServerErrorCheck.
 * Any other value performs the network exchange itself.
 */
public final class NetworkInterceptor implements Interceptor {

    public final int mode;

    public NetworkInterceptor(int mode)
    {
        this.mode=mode;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) {
        try {
            Response result;
            switch (mode)
            {
                case 0: {
                    // Mode 0 proceeds down the chain with the unchanged request.
                    Response response = chain.proceed(chain.request());
                    if (response.code() == HttpURLConnection.HTTP_NO_CONTENT) {
                        // turn an empty 204 reply into a 200 with a JSON "null" body
                        result = response.newBuilder().code(HttpURLConnection.HTTP_OK)
                                .body(ResponseBody.create("null", MediaType.get("application/json; charset=utf-8"))).build();
                    } else {
                        // Replies other than 204 are handed to ServerErrorCheck through runBlocking, and
                        // its result is returned.
                        result = (Response) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ServerErrorCheck(response, null));
                    }
                    break;
                }
                default:
                    // Any mode other than 0 writes the request and reads the reply on the current
                    // exchange.
                    result = new CallServerInterceptor(false).intercept(chain);
                    break;
            }
            return result;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
