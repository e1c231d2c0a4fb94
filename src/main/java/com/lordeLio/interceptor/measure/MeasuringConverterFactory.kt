package com.lordeLio.interceptor.measure

import java.lang.reflect.Type
import perf.Tracer
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

// Converter.Factory wrapper that tracks how long each deserialization takes
class MeasuringConverterFactory(
    private val delegate: Converter.Factory,
    private val perfTracer: Tracer
) : Converter.Factory() {

    /**
     * Returns null when the delegate has no converter, so Retrofit moves on to the next factory.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<ResponseBody, *>? {
        // try to get converter from the delegate
        val delegateConverter = delegate.responseBodyConverter(type, annotations, retrofit)
            ?: return null

        // Check if tracer is enabled
        if (!perfTracer.enabled) {
            // With tracing off, the delegate's converter is returned unwrapped, adding no per-call
            // cost.
            return delegateConverter
        }

        // wrap it so we can track time spent deserializing
        return Converter<ResponseBody, Any?> { body ->
            val sectionName = "map deserialize $type"
            // The section name holds the target Type, so timings group by the deserialized class.
            val trace = perfTracer.beginSection(sectionName)
            // The finally block stops the section even when conversion throws, so every begun
            // section ends.
            try {
                // do the actual deserialization
                delegateConverter.convert(body)
            } finally {
                // stop timing
                trace.stop()
            }
        }
    }

    /**
     * Request serialization is passed through untouched, so only response parsing is timed.
     */
    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, RequestBody>? {
        // nothing to measure for request serialization
        // just delegate it
        return delegate.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
    }

    /**
     * String conversion passes straight to the delegate, so the behavior matches the unwrapped
     * factory.
     */
    override fun stringConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit,
    ): Converter<*, String>? {
        return delegate.stringConverter(type, annotations, retrofit)
    }
}
