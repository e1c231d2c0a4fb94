/*
 * Annotation kept at runtime, with a retry count defaulting to 3 and a delay defaulting to 1000
 * ms.
 */
package retry;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface RetryPolicy {

    int maxRetries() default 3;

    long delayMillis() default 1000L;

}
