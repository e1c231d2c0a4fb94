/*
 * Runtime-retained annotation with an optional value and an encoding attribute that defaults to
 * binary.
 */
package http;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Encoded {
    String value() default "";
    String encoding() default "binary";
}
