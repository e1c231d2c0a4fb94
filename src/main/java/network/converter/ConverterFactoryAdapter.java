/*
 * Retrofit converter factory that turns request and response bodies into typed objects using
 * either a Gson or a Moshi instance held in delegate. Retrofit calls requestBodyConverter and
 * responseBodyConverter per endpoint type; each looks up an adapter for that type and wraps it in
 * the matching converter.
 */
package network.converter;

import java.util.Collections;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import app.json.BomStrippingJsonConverter;
import app.json.JsonBodyConverter;
import retrofit2.Converter;
import retrofit2.Retrofit;

import com.google.gson.TypeAdapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Moshi;

import com.google.gson.Gson;

/**
 * Converter factory that delegates to one of two serializers, selected by {@code kind}.
 */
public final class ConverterFactoryAdapter extends Converter.Factory {

    /**
     * 0 selects the Gson serializer path; any other value selects the f0_2 path, so delegate must
     * match kind or the casts fail.
     */
    public final int kind;
    /**
     * Either a Gson or a Moshi, fixed at construction and cast again on every converter request.
     */
    public final Object delegate;

    public ConverterFactoryAdapter(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    public static Set filterQualifiedAnnotations(Annotation[] annotations) {
        Set result = null;
        for (Annotation a : annotations) {
            if (a.annotationType().isAnnotationPresent(JsonQualifier.class)) {
                if (result == null) result = new LinkedHashSet();
                result.add(a);
            }
        }
        return result != null ? Collections.unmodifiableSet(result) : Collections.emptySet();
    }

    @Override
    public Converter requestBodyConverter(Type type,
                                             Annotation[] parameterAnnotations,
                                             Annotation[] methodAnnotations,
                                             Retrofit retrofit) {
        switch (kind) {
            case 0: {
                Gson serializer = (Gson) delegate;
                TypeAdapter adapter = serializer.getAdapter(com.google.gson.reflect.TypeToken.get(type));
                return new GsonRequestBodyConverter(serializer, adapter);
            }
            default: {
                Moshi cf = (Moshi) delegate;
                // Request bodies take qualifiers from the parameter annotations; no field name is
                // passed to the Moshi adapter lookup.
                JsonAdapter converter = cf.adapter(type, filterQualifiedAnnotations(parameterAnnotations), null);
                return new JsonBodyConverter(converter);
            }
        }
    }

    @Override
    public Converter responseBodyConverter(Type type,
                                              Annotation[] annotations,
                                              Retrofit retrofit) {
        switch (kind) {
            case 0: {
                Gson serializer = (Gson) delegate;
                TypeAdapter adapter = serializer.getAdapter(com.google.gson.reflect.TypeToken.get(type));
                return new GsonResponseBodyConverter(serializer, adapter);
            }
            default: {
                Moshi cf = (Moshi) delegate;
                // Response bodies take qualifiers from the method annotations Retrofit passes, and
                // the Moshi adapter is wrapped in BomStrippingJsonConverter rather than
                // JsonBodyConverter.
                JsonAdapter converter = cf.adapter(type, filterQualifiedAnnotations(annotations), null);
                return new BomStrippingJsonConverter(converter);
            }
        }
    }
}
