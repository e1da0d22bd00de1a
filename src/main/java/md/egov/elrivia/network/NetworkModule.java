/*
 * Holds three process-wide lazy values built by ServiceFactory: a Gson, a Retrofit instance and
 * the MobiSignApi service created from that Retrofit. The static block runs before the gson field
 * initializer, so gsonLazy is already assigned when getGson reads it. The Retrofit client is built
 * on the first getService call.
 */
package md.egov.elrivia.network;

import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class NetworkModule
{
    public static final Lazy retrofitLazy;
    public static final Lazy gsonLazy;
    public static final Lazy serviceLazy;

    static {
        ServiceFactory Gson = ServiceFactory.GSON;
        gsonLazy         = LazyKt.lazy(Gson);
        ServiceFactory Retrofit = ServiceFactory.RETROFIT;
        retrofitLazy     = LazyKt.lazy(Retrofit);
        ServiceFactory Service = ServiceFactory.SERVICE;
        serviceLazy      = LazyKt.lazy(Service);
    }

    /** The shared Gson for Kotlin callers, which read it as NetworkModule.gson. */
    public static final Gson gson = getGson();

    /**
     * The first call also forces retrofitLazy, because the SERVICE factory creates the API from
     * that Retrofit instance.
     */
    public static final MobiSignApi getService() {
        Object value = serviceLazy.getValue();
        H5.i.d("getValue(...)", value);
        return (MobiSignApi)value;
    }

    public static final Gson getGson() {
        Object value = gsonLazy.getValue();
        return (Gson)value;
    }
}
