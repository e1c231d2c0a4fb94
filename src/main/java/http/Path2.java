/*
 * Runtime-retained annotation whose one optional string value is readable by reflection.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Path2 {
    String value() default "";
}
