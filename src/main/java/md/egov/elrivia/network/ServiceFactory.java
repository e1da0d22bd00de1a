package md.egov.elrivia.network;

import E4.x_2;

import W6.U_2;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.internal.Excluder;
import com.google.gson.t_2;

import i6.u_2;
import i6.v_2;

import java.net.URL;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.TimeUnit;

/**
 * One class, three factories chosen by mode: 0 builds the MobiSignApi service, 1 the shared Gson,
 * and any other value the Retrofit instance.
 */
public final class ServiceFactory extends H5.j implements G5.a_2 {
    public static final ServiceFactory SERVICE = new ServiceFactory(0, 0);
    public static final ServiceFactory GSON = new ServiceFactory(0, 1);
    public static final ServiceFactory RETROFIT = new ServiceFactory(0, 2);
    public final int mode;

    public ServiceFactory(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object a() {
        try {
            switch (mode)
            {
                case 0:
                    // Reading retrofitLazy here means the first service request also builds
                    // Retrofit and its HTTP client.
                    return (MobiSignApi) ((U_2) NetworkModule.retrofitLazy.getValue()).b(MobiSignApi.class);
                case 1: {
                    Excluder excluder = Excluder.X;
                    com.google.gson.a_2 namingPolicy = com.google.gson.h_2.IDENTITY;
                    HashMap instanceCreators = new HashMap<>();
                    ArrayList serializationStrategies = new ArrayList<>();
                    ArrayList deserializationStrategies = new ArrayList<>();
                    t_2 longAdapter = com.google.gson.j.j;
                    t_2 doubleAdapter = com.google.gson.j.k;
                    ArrayDeque reflectionFilters = new ArrayDeque<>();
                    com.google.gson.i objectToNumberStrategy = com.google.gson.i.e;
                    Objects.requireNonNull(objectToNumberStrategy);
                    int size = serializationStrategies.size();
                    // The capacity is both strategy counts plus 3, which is 3 when both lists are
                    // empty.
                    int capacity = deserializationStrategies.size() + size + 3;
                    ArrayList factories = new ArrayList<>(capacity);
                    factories.addAll(serializationStrategies);
                    Collections.reverse(factories);
                    ArrayList reversedStrategies = new ArrayList<>(deserializationStrategies);
                    Collections.reverse(reversedStrategies);
                    factories.addAll(reversedStrategies);
                    boolean sqlTypesSupported = com.google.gson.internal.sql.b_2.a;
                    HashMap instanceCreatorsCopy = new HashMap<>(instanceCreators);
                    new ArrayList<>(serializationStrategies);
                    new ArrayList<>(deserializationStrategies);
                    ArrayList reflectionFiltersCopy = new ArrayList<>(reflectionFilters);
                    // The fourth argument is false here, while the Gson given to Retrofit below
                    // passes true, so the two instances are configured differently.
                    return new com.google.gson.j(excluder, namingPolicy, instanceCreatorsCopy, false,
                            objectToNumberStrategy, factories, longAdapter, doubleAdapter, reflectionFiltersCopy);
                }
                default:
                    return createRetrofit();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from either builder propagate unwrapped.
            throw sneakyThrow(throwable);
        }
    }

    private Object createRetrofit() throws Exception {
        x_2 retrofitBuilder = new x_2(7);
        t5.i gsonLazy = NetworkModule.gsonLazy;
        u_2 clientBuilder = new u_2();
        // NetworkInterceptor(0) is added before RequestInterceptor, and their order in this list
        // decides which one wraps the other.
        NetworkInterceptor networkInterceptor = new NetworkInterceptor(0);
        ArrayList interceptors = clientBuilder.c;
        interceptors.add(networkInterceptor);
        interceptors.add(new RequestInterceptor());
        TimeUnit unit = TimeUnit.SECONDS;
        H5.i.e("unit", unit);
        clientBuilder.s = j6.b_2.b(60L, unit);
        clientBuilder.r = j6.b_2.b(30L, unit);
        ArrayList certificatePins = new ArrayList<>();
        // Every certificate pin below is bound to this single host name.
        String host = new URL("https://api.staging.example/").getHost();
        H5.i.d("getHost(...)", host);
        SharedPreferences preferences = g6.m_2.a.F();
        ArrayList pins = new ArrayList<>();
        // pins come from the stored public keys, or the built-in ones when none are stored
        if (!O5.n_2.e(preferences.getString("pubKeys", ""), "", false)) {
            String pubKeysArray = preferences.getString("pubKeys", "");
            List pubKeysList;
            if (pubKeysArray != null)
            {
                // Square brackets are removed and the rest is split on commas, so a stored list
                // like [a,b] yields two entries.
                pubKeysList = O5.f.z(O5.n_2.g(
                        O5.n_2.g(pubKeysArray, "[", "")
                        , "]", ""), new String[]{","});
            } else {
                pubKeysList = null;
            }

            if (pubKeysList != null)
            {
                Iterator pubKeyString = pubKeysList.iterator();
                String keyString = "";
                while (pubKeyString.hasNext())
                {
                    keyString = (String) pubKeyString.next();
                    Log.i("TAG", "getPubKeys: sha256/" + O5.f.F(keyString).toString());
                    pins.add(O5.f.F(keyString).toString());
                }
            }
        }

        // The built-in pins from b6.a_2.a are used only when no stored entry was collected.
        if (pins.isEmpty())
        {
            u5.o_2.i(pins, b6.a_2.a);
        }

        int capacity = u5.k_2.g(pins, 10);
        ArrayList prefixedPins = new ArrayList<>(capacity);
        Iterator pinIterator = pins.iterator();
        while (pinIterator.hasNext())
        {
            // The sha256/ prefix is added here, so both stored and built-in values must be bare
            // hashes.
            prefixedPins.add("sha256/" + (String) pinIterator.next());
        }

        String[] pinsArray = (String[]) prefixedPins.toArray(new String[0]);
        String[] oPins = Arrays.copyOf(pinsArray, pinsArray.length);
        H5.i.e("pins", oPins);
        int length = oPins.length;
        for (int index = 0; index < length; index++) {
            String pin = oPins[index];
            certificatePins.add(new i6.e_2(host, pin));
        }

        Object defaultPinner = i6.f.c;
        Set pinSet = u5.i.D(certificatePins);
        i6.f pinner = new i6.f(pinSet, null);
        pinner.equals(clientBuilder.q);
        clientBuilder.q = pinner;
        retrofitBuilder.a = new v_2(clientBuilder);
        W6.c_2 converterFactory = new W6.c_2(1);
        ArrayList converterFactories = (ArrayList) retrofitBuilder.c;
        converterFactories.add(converterFactory);

        Object defaultStrategy = com.google.gson.j.h;
        Excluder excluder = Excluder.X;
        com.google.gson.h_2 namingPolicy = com.google.gson.j.i_2;
        Map instanceCreators = Collections.emptyMap();
        Collections.emptyList();
        Collections.emptyList();
        List factories = Collections.emptyList();
        t_2 longAdapter = com.google.gson.j.j;
        t_2 doubleAdapter = com.google.gson.j.k;
        List reflectionFilters = Collections.emptyList();
        com.google.gson.i objectToNumberStrategy = com.google.gson.j.h;
        com.google.gson.j gson = new com.google.gson.j(excluder, namingPolicy, instanceCreators, true,
                objectToNumberStrategy, factories, longAdapter, doubleAdapter, reflectionFilters);
        // Retrofit consults converter factories in registration order, so W6.c_2(1) gets first
        // pick before the Gson converter.
        converterFactories.add(new X6.a_2(gson));
        retrofitBuilder.b();
        return retrofitBuilder.e();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
