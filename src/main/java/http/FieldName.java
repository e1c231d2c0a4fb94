/*
 * Runtime-retained annotation that requires a value and has an encoded flag defaulting to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldName {
    String value();
    boolean encoded() default false;
}
