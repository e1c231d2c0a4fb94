/*
 * Runtime-retained annotation that requires a method string and has an optional path and a hasBody
 * flag defaulting to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface HttpMethod {
    String method();
    String path() default "";
    boolean hasBody() default false;
}
