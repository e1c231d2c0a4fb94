/*
 * Runtime-retained annotation carrying one optional string value read at run time.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Part {
    String value() default "";
}
