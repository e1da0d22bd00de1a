/*
 * A single Lambda class supplies three lazy initializers, chosen by mode. Mode 0 creates the
 * MobiSignApi service from the shared Retrofit, mode 1 builds a Gson with HTML escaping off, and
 * any other value builds the Retrofit client. NetworkModule wraps each constant in a Lazy, so
 * SERVICE reaches RETROFIT through NetworkModule.retrofitLazy. The Retrofit build configures
 * OkHttp with two interceptors, timeouts and certificate pins for the backend host. The pins come
 * from a stored "pubKeys" preference or from BackendSetting.PINS.
 */
package md.egov.elrivia.network;

import android.content.SharedPreferences;
import android.util.Log;

import app.elrivia.util.ConfigHolder;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import okhttp3.CertificatePinner;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Lazy;

public final class ServiceFactory extends Lambda implements Function0 {
    /**
     * Arity 0 matches Function0; the second argument selects the branch taken in invoke.
     */
    public static final ServiceFactory SERVICE = new ServiceFactory(0, 0);
    public static final ServiceFactory GSON = new ServiceFactory(0, 1);
    public static final ServiceFactory RETROFIT = new ServiceFactory(0, 2);
    public final int mode;

    public ServiceFactory(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override
    public final Object invoke() {
        try {
            switch (mode)
            {
                case 0:
                    // Reading retrofitLazy runs the RETROFIT branch the first time, so the client
                    // is built before the API proxy.
                    return (MobiSignApi) ((Retrofit) NetworkModule.retrofitLazy.getValue()).create(MobiSignApi.class);
                case 1: {
                    // With escaping disabled, Gson writes characters such as <, > and = literally
                    // instead of as unicode escapes. The Retrofit converter below gets its own
                    // default Gson, not this one.
                    return new GsonBuilder().disableHtmlEscaping().create();
                }
                default:
                    return createRetrofit();
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private Object createRetrofit() throws Exception {
        Lazy gsonLazy = NetworkModule.gsonLazy;
        // OkHttp runs application interceptors in the order they are added. NetworkInterceptor(0)
        // therefore wraps RequestInterceptor and sees the final response. Connecting may take up
        // to 60 seconds and each read up to 30.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder().addInterceptor(new NetworkInterceptor(0))
                .addInterceptor(new RequestInterceptor()).connectTimeout(60L, TimeUnit.SECONDS).readTimeout(30L, TimeUnit.SECONDS);
        // A malformed BackendSetting.URL throws here. Pins are bound only to this host name.
        String host = new URL(BackendSetting.URL).getHost();
        H5.i.d("getHost(...)", host);
        SharedPreferences preferences = ConfigHolder.config.preferences();
        ArrayList pins = new ArrayList<>();
        // pins come from the stored public keys, or the built-in ones when none are stored
        if (!StringsKt.equals(preferences.getString("pubKeys", ""), "", false)) {
            String pubKeysArray = preferences.getString("pubKeys", "");
            List pubKeysList;
            if (pubKeysArray != null)
            {
                // Example: a stored "[k1, k2]" loses its brackets to become "k1, k2", then splits
                // on commas into "k1" and " k2", which are trimmed below.
                pubKeysList = StringsKt.split(StringsKt.replace(
                        StringsKt.replace(pubKeysArray, "[", "", false)
                        , "]", "", false), new String[]{","}, false, 0);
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
                    Log.i("TAG", "getPubKeys: sha256/" + StringsKt.trim(keyString).toString());
                    // Entries are kept without the prefix; the log line only shows how each will
                    // look once the loop below adds it.
                    pins.add(StringsKt.trim(keyString).toString());
                }
            }
        }

        // The built-in pins from BackendSetting.PINS are used only when no stored entry was collected.
        if (pins.isEmpty())
        {
            CollectionsKt.addAll(pins, BackendSetting.PINS);
        }

        // For a collection this returns its size; 10 is used only for other iterables.
        int capacity = CollectionsKt.collectionSizeOrDefault(pins, 10);
        ArrayList prefixedPins = new ArrayList<>(capacity);
        Iterator pinIterator = pins.iterator();
        while (pinIterator.hasNext())
        {
            // Each entry, stored or built-in, gets the prefix here, e.g. "k1" becomes "sha256/k1",
            // so both sources must hold bare hashes.
            prefixedPins.add("sha256/" + (String) pinIterator.next());
        }

        String[] pinsArray = (String[]) prefixedPins.toArray(new String[0]);
        String[] oPins = Arrays.copyOf(pinsArray, pinsArray.length);
        H5.i.e("pins", oPins);
        // With this pinner, a TLS connection to the host fails unless its certificate chain has a
        // public key whose SHA-256 hash matches one of the pins.
        clientBuilder.certificatePinner(new CertificatePinner.Builder().add(host, oPins).build());
        // Retrofit consults converter factories in registration order; build() puts its built-in
        // converters before the Gson converter.
        return new Retrofit.Builder().client(clientBuilder.build())
                .addConverterFactory(GsonConverterFactory.create(new Gson())).baseUrl(BackendSetting.URL).build();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasing T lets the caught throwable, checked or not, propagate from invoke, which
        // declares no exceptions.
        throw (T) thrown;
    }
}
