package md.egov.elrivia.network;

/**
 * Holds the shared network objects, each built only on its first getValue().
 */
public abstract class NetworkModule
{
    public static final kotlin.Lazy retrofitLazy;
    public static final kotlin.Lazy gsonLazy;
    public static final kotlin.Lazy serviceLazy;

    static {
        ServiceFactory Gson = ServiceFactory.GSON;
        gsonLazy         = kotlin.LazyKt.lazy(Gson);
        ServiceFactory Retrofit = ServiceFactory.RETROFIT;
        retrofitLazy     = kotlin.LazyKt.lazy(Retrofit);
        ServiceFactory Service = ServiceFactory.SERVICE;
        serviceLazy      = kotlin.LazyKt.lazy(Service);
    }

    /** The shared Gson for Kotlin callers, which read it as NetworkModule.gson. */
    public static final com.google.gson.Gson gson = getGson();

    /**
     * The first call builds Retrofit and its pinned client before the service itself.
     */
    public static final MobiSignApi getService() {
        Object value = serviceLazy.getValue();
        H5.i.d("getValue(...)", value);
        return (MobiSignApi)value;
    }

    /**
     * This returns the default Gson from mode 1, not the one Retrofit uses.
     */
    public static final com.google.gson.Gson getGson() {
        Object value = gsonLazy.getValue();
        return (com.google.gson.Gson)value;
    }
}
