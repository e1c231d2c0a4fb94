/*
 * Runtime-retained annotation with one flag, allowUnsafeNonAsciiValues, which defaults to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface AllowUnsafe {
	boolean allowUnsafeNonAsciiValues() default false;
}
