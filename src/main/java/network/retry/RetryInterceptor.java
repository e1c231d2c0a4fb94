/*
 * Retries an OkHttp request when the Retrofit service method being called carries a RetryPolicy
 * annotation, waiting a fixed delay between attempts. Requests without a Retrofit Invocation tag
 * or without the annotation pass through once. A failed response is closed and retried until the
 * last attempt, whose response is returned as is; an IOException is retried the same way and
 * rethrown on the last attempt. Any throwable leaves intercept unchecked through sneakyThrow.
 */
package network.retry;

import okhttp3.internal.http.RealInterceptorChain;

import okhttp3.Interceptor.Chain;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;


import java.io.IOException;

import retrofit2.Invocation;

import timber.log.Timber;

import retry.RetryPolicy;

public final class RetryInterceptor implements Interceptor {
    @Override
    public final Response intercept(Chain chain) {
        try {
            RealInterceptorChain realChain = (RealInterceptorChain) chain;
            Request request = realChain.request();
            // Retry settings come from the annotation on the called service method.
            Invocation invocation = request.tag(Invocation.class);
            Throwable lastFailure = null;
            RetryPolicy annotation;
            if (invocation != null) {
                annotation = invocation.method().getAnnotation(RetryPolicy.class);
            } else {
                annotation = null;
            }
            if (annotation == null) {
                return realChain.proceed(request);
            }
            // maxRetries counts all attempts, not extra ones after the first: with maxRetries 3
            // and delayMillis 500 the request goes out at most three times with two 500 ms waits.
            int maxRetries = annotation.maxRetries();
            long delayMillis = annotation.delayMillis();
            // Every pass returns, continues or falls through to the failure handling below, and
            // the last pass always returns or throws.
            for (int attempt = 0; attempt < maxRetries; attempt++) {
                Throwable failure;
                handleFailure: {
                    Response response;
                    boolean successful;
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        Request currentRequest = ((RealInterceptorChain) chain).request();
                        response = ((RealInterceptorChain) chain).proceed(currentRequest);
                        successful = response.isSuccessful();
                    } catch (IOException e) {
                        failure = e;
                        break handleFailure;
                    }
                    // The status code is read before the success check so both log messages can
                    // report it.
                    int code = response.code();
                    if (successful) {
                        return response;
                    }
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        // Only a non-final failed response is closed, which releases its body
                        // before the next try; the last one is returned open so the caller can
                        // still read it.
                        if (attempt < maxRetries - 1) {
                            Timber.d("RetryInterceptor: Attempt " + (attempt + 1) + "/" + maxRetries + " failed with status "
                                    + code + ". Retrying in " + delayMillis + "ms...");
                            response.close();
                            // Thread.sleep blocks the calling thread, and an interruption throws
                            // InterruptedException, which the outer catch passes on unchanged.
                            Thread.sleep(delayMillis);
                            continue;
                        }
                        Timber.d("RetryInterceptor: All " + maxRetries + " attempts failed with status " + code
                                + ". Returning failed response.");
                        return response;
                    } catch (IOException e) {
                        failure = e;
                    }
                }
                // failure was set by one of the two catch blocks before control reaches here.
                if (attempt >= maxRetries - 1) {
                    Timber.Forest logger = Timber.Forest;
                    String simpleName = failure.getClass().getSimpleName();
                    String message = failure.getMessage();
                    logger.d(new StringBuilder("RetryInterceptor: All ").append(maxRetries)
                            .append(" attempts failed with ").append(simpleName).append(": ").append(message)
                            .append(". Throwing exception.").toString());
                    throw failure;
                }
                Timber.Forest logger = Timber.Forest;
                String simpleName = failure.getClass().getSimpleName();
                String message = failure.getMessage();
                StringBuilder builder = new StringBuilder("RetryInterceptor: Attempt ").append(attempt + 1).append("/")
                        .append(maxRetries).append(" failed with ");
                builder.append(simpleName).append(": ").append(message).append(". Retrying in ");
                logger.d(builder.append(delayMillis).append("ms...").toString());
                Thread.sleep(delayMillis);
                lastFailure = failure;
            }
            // Reached only when the loop makes no attempt, for example with maxRetries 0, so
            // lastFailure is then null and the generic IOException is thrown.
            throw lastFailure == null ? new IOException("Retry failed without exception") : lastFailure;
        } catch (Throwable thrown) {
            // intercept declares no checked exception, so every throwable, including the
            // IOExceptions above, is passed on as is through sneakyThrow.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast throws the
        // original throwable unchanged; the return type only lets the caller write throw.
        throw (T) thrown;
    }
}
