/*
 * Runtime-retained annotation with a required value and an encoded flag that is false by default.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryMap {
    String value();
    boolean encoded() default false;
}
