/*
 * Runtime-retained annotation that exposes a single optional string value.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PathName {
    String value() default "";
}
