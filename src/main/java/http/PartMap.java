/*
 * Runtime-retained annotation carrying a single optional string value attribute.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface PartMap {
    String value() default "";
}
