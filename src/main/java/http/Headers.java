/*
 * Runtime-retained annotation that requires a string array and has an allowUnsafeNonAsciiValues
 * flag defaulting to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Headers {
  String[] value();
  boolean allowUnsafeNonAsciiValues() default false;
}
