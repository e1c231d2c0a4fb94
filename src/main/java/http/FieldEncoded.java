/*
 * Runtime-retained annotation with one encoded flag that defaults to false.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface FieldEncoded {
    boolean encoded() default false;
}
