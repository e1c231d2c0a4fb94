/*
 * Runtime-retained annotation holding one optional string value that callers can read.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Tagged {
    String value() default "";
}
