/*
 * Runtime-retained annotation that requires a value and has an allowUnsafeNonAsciiValues flag
 * defaulting to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Url {
    String value();
    boolean allowUnsafeNonAsciiValues() default false;
}
