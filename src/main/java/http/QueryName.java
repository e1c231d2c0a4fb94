/*
 * Runtime-retained annotation with only an encoded flag, which defaults to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface QueryName {
    boolean encoded() default false;
}
