package md.egov.elrivia.network;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;

import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Reads an Optional&lt;T&gt; answer (getPendingRequests) as T, empty for a JSON null. Retrofit has one of its own, but
 * builds it in after the Gson converter, which claims every type first; ServiceFactory registers this one before Gson.
 */
public final class OptionalConverterFactory extends Converter.Factory {
    public static final OptionalConverterFactory INSTANCE = new OptionalConverterFactory();

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(type) != Optional.class) {
            return null;
        }
        Converter<ResponseBody, Object> delegate = retrofit.nextResponseBodyConverter(this, getParameterUpperBound(0, (ParameterizedType) type), annotations);
        return body -> Optional.ofNullable(delegate.convert(body));
    }
}
